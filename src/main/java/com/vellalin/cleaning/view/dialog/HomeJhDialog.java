package com.vellalin.cleaning.view.dialog;

/**
 * Declares no fields or methods.
 */
public class HomeJhDialog {
}
