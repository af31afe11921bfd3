/*
 * Shows the C7X_ALERT_MESSAGE environment text in a modal error dialog, then halts the JVM with
 * status 1 once the user closes it.
 */
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class Alert {

	public static void main(String[] args) {
		String alertMessage = System.getenv("C7X_ALERT_MESSAGE");
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch(Exception ignore) {
		}
		JOptionPane alert = new JOptionPane(alertMessage, JOptionPane.ERROR_MESSAGE);
		alert.setComponentOrientation(JOptionPane.getRootFrame().getComponentOrientation());
		alert.createDialog("Lumora").setVisible(true);
		// halt skips shutdown hooks, so the process ends right after the modal dialog returns.
		Runtime.getRuntime().halt(1);
	}

}
