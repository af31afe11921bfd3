package ru.oblavan.launcher;

import javafx.scene.control.ToggleButton;

/** Keeps one profile button selected and starts its status query. */
final class ToggleButtonController {
    final ButtonHelper owner;
    ToggleButton selectedButton;

    ToggleButtonController(ButtonHelper owner) {
        this.owner = owner;
    }

    void updateButton(ToggleButton button) {
        button.setSelected(true);
        if (button == selectedButton)
            return;
        if (selectedButton != null)
            selectedButton.setSelected(false);
        selectedButton = button;
        ButtonHelper.toggleOn(owner, button);
    }
}
