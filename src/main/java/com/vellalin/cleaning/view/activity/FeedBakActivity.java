/*
 * Collects feedback text, a contact and an optional picture, and sends them through
 * BasePresenterImpl. Tapping the picture opens a content picker. The chosen image is copied into
 * the cache directory and previewed. On submit, empty text is refused. Without a picture, the
 * feedback goes out at once with an empty imgUrl. With one, the file is uploaded first and
 * onUploadFileSuccess finishes the send.
 */
package com.vellalin.cleaning.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.vellalin.cleaning.R;
import com.vellalin.cleaning.base.BaseActivity;
import com.vellalin.cleaning.presenter.BasePresenter;
import com.vellalin.cleaning.presenter.BasePresenterImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: the text, a contact and an optional picture. The picture is uploaded first and its
 * address comes back in onUploadFileSuccess; then the feedback is sent.
 */
public class FeedBakActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;

    private EditText feed_bak_content;
    private EditText feed_bak_contact;
    private ImageView feed_bak_pic;
    /**
     * Null until a pick succeeds. It is never reset, so once set, every later submit uploads it.
     */
    private File imageFile;
    private BasePresenter presenter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_bak);
    }

    @Override
    protected void initView() {
        // Created with this activity as its argument; the upload and the feedback both go through
        // it.
        presenter = new BasePresenterImpl(this);
        feed_bak_content = findViewById(R.id.feed_bak_content);
        feed_bak_contact = findViewById(R.id.feed_bak_contact);
        feed_bak_pic = findViewById(R.id.feed_bak_pic);
        findViewById(R.id.feed_bak_back).setOnClickListener(v -> finish());
        feed_bak_pic.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        });
        findViewById(R.id.feed_bak_confirm).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the text is checked; an empty contact is sent as "".
        if (TextUtils.isEmpty(feed_bak_content.getText().toString().trim())) {
            showError("请输入反馈内容");
            return;
        }
        if (imageFile == null) {
            // With no picture there is no upload step, so the feedback is sent directly with an
            // empty imgUrl.
            feedBack("");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The file goes under the key "file", and the presenter performs the upload.
        map.put("file", imageFile);
        presenter.uploadImage(map);
    }

    /**
     * Second half of a submit with a picture: it sends the feedback with the uploaded image's
     * address.
     */
    public void onUploadFileSuccess(String url) {
        feedBack(url);
    }

    private void feedBack(String imgUrl) {
        Map<String, String> map = new HashMap<>();
        // Both fields are read again at send time, so edits made while the upload ran are
        // included.
        map.put("content", feed_bak_content.getText().toString().trim());
        map.put("contact", feed_bak_contact.getText().toString().trim());
        map.put("imgUrl", imgUrl);
        presenter.feedBack(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick, and results without a URI.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Every pick writes the same cache file, so a new picture replaces the old one.
        File file = new File(getCacheDir(), "feedback_image");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                // openInputStream can return null; throwing here sends that case to the same error
                // path as a read failure.
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            showError("图片读取失败");
            // Returns before imageFile is set, so a failed pick does not set a picture.
            return;
        }
        imageFile = file;
        // Decodes the copied file at full size for the preview.
        feed_bak_pic.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
