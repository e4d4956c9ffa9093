/*
 * Makes random identifiers from UUID.randomUUID: hyphen-free UUID strings, singly or in batches,
 * and numeric order and member numbers taken from a UUID string's hash.
 */
package com.vellalin.cleaning.utils;

import java.util.UUID;

public class UuidUtil {
	
	/**
	 * Description:获得num个uuid
	 */
	public static String[] getUUID(int num){
		// Returns null, not an empty array, when num is zero or negative.
		if(num < 1){
			return null;
		}
		
		String[] UUIDs = new String[num];
		
		for(int i = 0; i < num; i++){
			UUIDs[i] = getUUID();
		}
		
		return UUIDs;
	}
	
	/**
	 * Description:获得uuid
	 */
	public static String getUUID(){
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Description:生成16位的订单号
	 */
	public static String createOrderNumber(){
		int tmpCode = UUID.randomUUID().toString().hashCode();
		if(tmpCode < 0){
			tmpCode = - tmpCode;
		}
		// %015d zero-pads the hash to 15 digits, and the leading 1 makes 16; e.g. 12345 becomes
		// 1000000000012345.
		return "1"+(String.format("%015d", tmpCode));
	}

	/**
	 * Description:生成11位会员号
	 */
	public static String createMemberNumber(){
		int tmpCode = UUID.randomUUID().toString().hashCode();
		if(tmpCode < 0){
			tmpCode = - tmpCode;
		}
		// A positive int has at most 10 digits, so %010d plus the leading 1 gives 11.
		return "1"+(String.format("%010d", tmpCode));
	}
}
