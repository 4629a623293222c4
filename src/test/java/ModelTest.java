/*
 * Tests the model alone, without a window, by calling submit, step and finish and reading text(),
 * and by watching what it passes to its observers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Observable;
import java.util.Observer;

import org.junit.Test;

public class ModelTest
{
	@Test
	public void finishGoesOnPastRowsWithSomeZerosAndSubmitRestartsIt()
	{
		Model model = new Model();
		// Rows: 1 2 3 1, 1 1 2 0, 0 1 2 1, 1 1 1 1, 0 0 0 0
		model.submit(new String[] { "1", "2", "3", "1" });
		model.finish();
		// Finish keeps going past 1, 1, 2, 0 and 0, 1, 2, 1, which contain zeros, and stops only
		// at the all-zero row.
		assertTrue(model.text().endsWith("Step 3: 1, 1, 1, 1\nStep 4: 0, 0, 0, 0\n"));
		model.submit(new String[] { "0", "1", "5", "9" });
		model.step();
		assertEquals("Step 0: 0, 1, 5, 9\nStep 1: 1, 4, 4, 9\n", model.text());
	}

	@Test
	public void unparsableInputSignalsAndKeepsNumbers()
	{
		Model model = new Model();
		final Object[] signal = new Object[1];
		model.addObserver(new Observer()
		{
			public void update(Observable o, Object arg)
			{
				// Updates with a null argument are ignored, so only a non-null signal is recorded.
				if (arg != null)
					signal[0] = arg;
			}
		});
		model.submit(new String[] { "0", "1", "5", "9" });
		// The third value exceeds the int range.
		model.submit(new String[] { "7", "7", "2147483648", "7" });
		assertNotNull(signal[0]);
		model.step();
		assertEquals("Step 0: 0, 1, 5, 9\nStep 1: 1, 4, 4, 9\n", model.text());
	}
}
