package ru.oblavan.launcher;

import javax.swing.JOptionPane;

/** Swing message dialogs, for when JavaFX cannot be used. */
public final class SwingDialogs {
    private SwingDialogs() {
    }

    /** Shows the message and waits until the dialog is closed; type is a JOptionPane message type (0: error). */
    public static void showMessage(String title, String message, int type) {
        JOptionPane.showMessageDialog(null, message, title, type);
    }
}
