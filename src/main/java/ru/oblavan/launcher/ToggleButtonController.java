package ru.oblavan.launcher;

import javafx.scene.control.ToggleButton;

/** Keeps one profile button selected and starts its status query. */
final class ToggleButtonController {
    final ButtonHelper owner;
    ToggleButton buttonStateOwner;

    ToggleButtonController(ButtonHelper owner) {
        this.owner = owner;
    }

    void updateButton(ToggleButton button) {
        button.setSelected(true);
        if (button == buttonStateOwner)
            return;
        if (buttonStateOwner != null)
            buttonStateOwner.setSelected(false);
        buttonStateOwner = button;
        ButtonHelper.toggleOn(owner, button);
    }
}
