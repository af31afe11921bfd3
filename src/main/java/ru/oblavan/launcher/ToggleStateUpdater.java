/*
 * Holds one toggle button as the current choice: refresh selects and locks the new button, unlocks
 * and deselects the one held before, then stores the new one in toggle.
 */
package ru.oblavan.launcher;

import javafx.scene.control.ToggleButton;

class ToggleStateUpdater
{
  ToggleButton toggle;
  final ButtonHelper owner;

  ToggleStateUpdater(ButtonHelper owner)
  {
    this.owner = owner;
  }

  // Selects and locks the given toggle, updates the controls tied to it and releases the previous one.
  void refresh(ToggleButton button)
  {
    button.setSelected(true);
    button.setDisable(true);
    // Buttons are matched by identity against center-pane lookups, so only that exact node enables
    // one control and shows another.
    if ((button == Screens.centerPane.lookup(StringConstants.decode("", 0xb95e6542)))) {
      Screens.centerPane.lookup(StringConstants.decode("", 0xcca9f7be)).setDisable(false);
      Screens.centerPane.lookup(StringConstants.decode("", 0xaeafb85f)).setVisible(true);
    }
    if ((this.toggle == Screens.centerPane.lookup(StringConstants.decode("", 0xee036105)))) {
      Screens.centerPane.lookup(StringConstants.decode("", 0x1624806f)).setDisable(true);
      Screens.centerPane.lookup(StringConstants.decode("", 0x7837e89f)).setVisible(false);
    }
    // Null on the first call, before any button has been held.
    if (this.toggle != null)
    {
      this.toggle.setSelected(false);
      this.toggle.setDisable(false);
    }
    this.toggle = button;
  }
}
