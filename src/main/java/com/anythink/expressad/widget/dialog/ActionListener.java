package com.anythink.expressad.widget.dialog;

/** The choice made in a ConfirmDialog. */
public interface ActionListener {
    void onConfirm();

    void onCancel();
}
