/*
 * Drives the window that DuccisGame.main opens through its Swing components and checks the text it
 * shows. Each test starts a fresh window, finds its frame by title, walks the component tree into
 * lists of fields and buttons plus the one text area, then types numbers and clicks buttons by
 * label on the event thread before reading the text back. The expected rows follow cyclic absolute
 * differences, so 0, 1, 5, 9 becomes |0-1|, |1-5|, |5-9|, |9-0| = 1, 4, 4, 9.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window that DuccisGame.main opens, as a user would.
 */
public class DuccisGameTest
{
	private Frame frame;
	private List<JTextField> fields = new ArrayList<JTextField>();
	private List<JButton> buttons = new ArrayList<JButton>();
	private JTextArea textArea;

	@Before
	public void start() throws Exception
	{
		DuccisGame.main(new String[0]);
		// Polls for the frame up to 100 times, 50 ms apart, so the window has about five seconds
		// to appear before the assertion fails.
		for (int tries = 0; frame == null && tries < 100; tries++)
		{
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					// Frames are read on the event thread, and only a showing frame counts, so
					// frames disposed by earlier tests are skipped.
					for (Frame f : Frame.getFrames())
						if (f.isShowing() && f.getTitle().equals("Ducci's Game"))
							frame = f;
				}
			});
			Thread.sleep(50);
		}
		assertNotNull(frame);
		collect(frame);
	}

	@After
	public void close() throws Exception
	{
		// Disposing the frame keeps the next test's title search from finding this window.
		frame.dispose();
	}

	private void collect(Container c)
	{
		for (Component child : c.getComponents())
		{
			if (child instanceof JTextField)
				fields.add((JTextField) child);
			else if (child instanceof JButton)
				buttons.add((JButton) child);
			else if (child instanceof JTextArea)
				textArea = (JTextArea) child;
			// Text components are containers too, so the depth-first walk also enters them; the
			// order of the lists follows this walk.
			if (child instanceof Container)
				collect((Container) child);
		}
	}

	private void press(final String label, final String... numbers) throws Exception
	{
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Numbers fill fields in collected order; fields past the given numbers keep their
				// text.
				for (int i = 0; i < numbers.length; i++)
					fields.get(i).setText(numbers[i]);
				// Every button with a matching label is clicked, not just the first.
				for (JButton button : buttons)
					if (button.getText().equals(label))
						button.doClick();
			}
		});
	}

	@Test
	public void startShowsEmptyFieldsButtonsAndText()
	{
		assertEquals(4, fields.size());
		for (JTextField field : fields)
			assertEquals("", field.getText());
		String[] labels = { "Submit", "Step", "Finish", "Copy to Clipboard" };
		// Relies on the walk meeting the buttons in this order.
		for (int i = 0; i < 4; i++)
			assertEquals(labels[i], buttons.get(i).getText());
		assertEquals("", textArea.getText());
		assertFalse(textArea.isEditable());
	}

	@Test
	public void submitShowsStepZeroAndRestarts() throws Exception
	{
		press("Submit", "0", "1", "5", "9");
		assertEquals("Step 0: 0, 1, 5, 9\n", textArea.getText());
		press("Step");
		press("Submit", "3", "0", "2", "7");
		assertEquals("Step 0: 3, 0, 2, 7\n", textArea.getText());
	}

	@Test
	public void submitRefusedShowsDialogAndKeepsNumbers() throws Exception
	{
		press("Submit", "0", "1", "5", "9");
		// invokeLater rather than invokeAndWait, so the test thread stays free to find and close a
		// dialog that may hold up the click until dismissed.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				fields.get(2).setText("-5");
				buttons.get(0).doClick();
			}
		});
		JDialog dialog = null;
		for (int tries = 0; dialog == null && tries < 100; tries++)
		{
			Thread.sleep(50);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					dialog = (JDialog) w;
		}
		assertNotNull(dialog);
		// The message is read from the option pane, taken as the dialog content's first component.
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals("Please enter only non-negative integers less than 2147483647", pane.getMessage());
		dialog.dispose();
		press("Step");
		// The earlier row 0, 1, 5, 9 survives the refused submit, and the step continues from it.
		assertEquals("Step 0: 0, 1, 5, 9\nStep 1: 1, 4, 4, 9\n", textArea.getText());
	}

	@Test
	public void stepAppendsDifferences() throws Exception
	{
		// Step before any submit leaves the text empty.
		press("Step");
		assertEquals("", textArea.getText());
		press("Submit", "0", "1", "5", "9");
		press("Step");
		assertEquals("Step 0: 0, 1, 5, 9\nStep 1: 1, 4, 4, 9\n", textArea.getText());
	}

	@Test
	public void finishEndsAtAllZeros() throws Exception
	{
		press("Finish");
		assertEquals("", textArea.getText());
		press("Submit", "0", "1", "5", "9");
		press("Finish");
		String text = textArea.getText();
		// Six lines are steps 0 to 5, where 0, 1, 5, 9 reaches all zeros.
		assertEquals(6, text.split("\n").length);
		assertTrue(text.endsWith("Step 5: 0, 0, 0, 0\n"));
		// Once at zeros, further Finish and Step add nothing.
		press("Finish");
		press("Step");
		assertEquals(text, textArea.getText());
	}

	@Test
	public void copyPutsTextOnClipboard() throws Exception
	{
		press("Submit", "0", "1", "5", "9");
		press("Step");
		press("Copy to Clipboard");
		Object copied = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertEquals("Step 0: 0, 1, 5, 9\nStep 1: 1, 4, 4, 9\n", copied);
	}
}
