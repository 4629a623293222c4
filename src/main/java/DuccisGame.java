/*
 * Starts the program on the Swing event thread, creating one Model and a window that observes it.
 */
import javax.swing.SwingUtilities;

public class DuccisGame
{
	public static void main(String[] args)
	{
		Runnable runMe = new Runnable()
		{
			public void run()
			{
				Model model = new Model();
				new DisplayGUI(model, 0, 0);
			}
		};
		SwingUtilities.invokeLater(runMe);
	}
}
