/*
 * Keeps one pane at a time on top of a covered pane, tracks it in currentPane, and chains each
 * step through Screens.playFade completion handlers. displayPane disables the covered pane and
 * fades the overlay in, then centres the pane and fades it in. showPaneAt fades the current pane
 * out, then swaps the new one into its slot, or uses displayPane when nothing is shown.
 * dismissCurrent removes the pane and fades the overlay out before restoring the covered pane.
 */
package ru.oblavan.launcher;

import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.layout.Pane;

public class PaneOverlayManager {
   Pane currentPane = null;

   /**
    * Final step of hiding. The overlay is hidden, the covered pane re-enabled and currentPane cleared
    * before the callback runs, so the callback may show a new pane.
    */
   private void onHideFinished(Runnable runnable, ActionEvent event) {
      Screens.overlayPane.setVisible(false);
      Screens.coveredPane.setDisable(false);
      Screens.focusPane.requestFocus();
      this.currentPane = null;
      if (runnable != null) {
         runnable.run();
      }

   }

   /**
    * Runs when the overlay's fade-in completes, so the pane is added only after the overlay is
    * visible.
    */
   private static void showCentered(Pane pane, EventHandler handler, ActionEvent event) {
      if (Screens.overlayPane != null) {
         Screens.overlayPane.requestFocus();
         Screens.overlayPane.getChildren().add(pane);
         // Halves the spare space, so an 800-wide overlay and a 300-wide pane give (800 - 300) / 2
         // = 250.
         pane.setLayoutX((Screens.overlayPane.getPrefWidth() - pane.getPrefWidth()) / (double)(1 << 1));
         pane.setLayoutY((Screens.overlayPane.getPrefHeight() - pane.getPrefHeight()) / (double)(1 << 1));
      }

      Screens.playFade(pane, 0.0D, 0.0D, 1.0D, handler);
   }

   /**
    * The runnable runs only at the end of the chain, after both the pane and the overlay have
    * faded out.
    */
   void dismissCurrent(int delay, Runnable runnable) {
      Screens.playFade(this.currentPane, delay, 1.0D, 0.0D, (value) -> {
         removeCurrentAndRun(runnable, value);
      });
   }

   private void removeCurrentAndRun(Runnable runnable, ActionEvent event) {
      Screens.overlayPane.getChildren().remove(this.currentPane);
      Screens.playFade(Screens.overlayPane, 0.0D, 1.0D, 0.0D, (value) -> {
         onHideFinished(runnable, value);
      });
   }

   void showPaneAt(int delay, Pane pane, EventHandler<ActionEvent> handler) {
      Screens.overlayPane.toFront();
      Screens.playFade(this.currentPane, delay, 1.0D, 0.0D, (value) -> {
         swapPane(pane, handler, value);
      });
   }

   private void swapPane(Pane pane, EventHandler handler, ActionEvent event) {
      Screens.overlayPane.requestFocus();
      // With nothing shown, the overlay is still hidden, so the full display sequence is needed
      // instead of an in-place swap.
      if (this.currentPane == null) {
         this.displayPane(pane, handler);
      } else {
         // Replaces the old pane at its own index, keeping child order; currentPane must be a
         // child of overlayPane.
         if (this.currentPane != pane) {
            ObservableList children = Screens.overlayPane.getChildren();
            children.set(children.indexOf(this.currentPane), pane);
         }

         pane.setLayoutX((Screens.overlayPane.getPrefWidth() - pane.getPrefWidth()) / (double)(1 << 1));
         pane.setLayoutY((Screens.overlayPane.getPrefHeight() - pane.getPrefHeight()) / (double)(1 << 1));
         this.currentPane = pane;
         Screens.playFade(pane, 0.0D, 0.0D, 1.0D, handler);
      }

   }

   void displayPane(Pane pane, EventHandler<ActionEvent> handler) {
      // This is disabled first, so the covered pane takes no input during the transitions.
      // onHideFinished enables it again.
      Screens.coveredPane.setDisable(true);
      this.currentPane = pane;
      if (Screens.overlayPane != null) {
         Screens.overlayPane.setVisible(true);
         Screens.overlayPane.toFront();
      } else {
         Launcher.logMessage(StringConstants.decode("\u6fd9\u569e\u6fd0\u498a\u6fdc\u5699\u6fd8\u49e7\u6f80\u5699\u6fc8\u49b6\u6fd1",
               (((0x34684f25 | 0x14a04c11 | 0x1d0bd619) & 0x29a244a3) >> 4 | 0x2bf10e) ^ 0x7fe70a3f));
      }

      Screens.playFade(Screens.overlayPane, 0.0D, 0.0D, 1.0D, (value) -> {
         showCentered(pane, handler, value);
      });
   }

}
