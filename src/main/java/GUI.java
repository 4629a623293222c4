/*
 * Base window that keeps the Model, registers itself to hear its changes, and exits the
 * application when closed.
 */
import java.util.Observer;

import javax.swing.JFrame;

abstract class GUI extends JFrame implements Observer
{
	private static final long serialVersionUID = 0L;
	protected Model model;

	public GUI(String label, Model model, int h, int v)
	{
		super(label);
		this.model = model;
		model.addObserver(this);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
