/*
 * Holds four integers and the transcript of a Ducci sequence, where each step replaces every value
 * with its absolute difference from the right neighbour, wrapping the last back to the first.
 * submit starts a run, step advances it, and finish repeats steps until all values are zero. Each
 * change notifies observers.
 */
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.Observable;

public class Model extends Observable
{
	private static final long serialVersionUID = 0L;
	private int counter = 0;
	/**
	 * Starts true, so step and finish do nothing until a valid submit.
	 */
	private boolean done = true;
	private Integer[] numbers = new Integer[5];
	private StringBuffer text = new StringBuffer();

	private void squeal(Object o)
	{
		// Observable delivers notifications only after setChanged.
		setChanged();
		if (o != null)
			notifyObservers(o);
		else
			notifyObservers();
	}

	private void append()
	{
		text.append("Step " + counter++ + ": " +
			numbers[0].toString() + ", " +
			numbers[1].toString() + ", " +
			numbers[2].toString() + ", " +
			numbers[3].toString() + "\n");
		squeal(null);
	}

	private void clear()
	{
		text.delete(0, text.length());
		squeal(null);
	}

	public void step()
	{
		if (done)
			return;

		done = true;
		// copy the first value to the spare slot so the last difference wraps around
		numbers[4] = numbers[0];
		for (int i = 0; i < 4; i++)
		{
			// For example, 1,2,3,4 becomes 1,1,1,3. Inputs are non-negative, so the difference
			// cannot overflow.
			numbers[i] = Math.abs(numbers[i] - numbers[i + 1]);
			if (numbers[i] != 0)
				done = false;
		}

		append();
	}

	public void submit(String[] s)
	{
		Integer[] parsed = new Integer[5];
		try
		{
			for (int i = 0; i < 4; i++)
			{
				parsed[i] = new Integer(s[i]);
				if (parsed[i] < 0)
					throw new NumberFormatException();
			}
		}
		catch (NumberFormatException nfe)
		{
			// A non-null argument makes the view show its error dialog instead of redrawing.
			squeal(-1);
			return;
		}

		numbers = parsed.clone();

		counter = 0;
		done = false;
		clear();
		append();
	}

	public void copy()
	{
		StringSelection data = new StringSelection(text.toString());
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(data, data);
	}

	public void finish()
	{
		while (!done)
			step();
	}

	public String text()
	{
		return text.toString();
	}
}
