/*
 * Swing front end for the game: text fields collect four starting values, the buttons forward
 * Submit, Step, Finish and Copy to the shared Model, and the Model calls update back as an
 * Observer. A null update argument redraws the read-only transcript from model.text(); any other
 * argument reports rejected input in a dialog. The constructor places the fields on top, the
 * buttons in the middle and the transcript below.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

@SuppressWarnings("serial")
class DisplayGUI extends GUI implements ActionListener
{
	private JTextField[] fields =
	{
		new JTextField(5),
		new JTextField(5),
		new JTextField(5),
		new JTextField(5)
	};

	private JButton[] buttons =
	{
		new JButton("Submit"),
		new JButton("Step"),
		new JButton("Finish"),
		new JButton("Copy to Clipboard")
	};

	private JPanel[] panels =
	{
		new JPanel(),
		new JPanel()
	};

	private JTextArea textArea = new JTextArea(15, 15);

	/**
	 * Reads the fields in on-screen order, which the Model uses as the cyclic order for its
	 * differences.
	 */
	private String[] scrapeFields()
	{
		String[] ret =
		{
			fields[0].getText(),
			fields[1].getText(),
			fields[2].getText(),
			fields[3].getText()
		};

		return ret;
	}

	/**
	 * Buttons are told apart by identity against the array entries, so each index here must match
	 * the label declared above.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		if (o.equals(buttons[0]))
			model.submit(scrapeFields());
		if (o.equals(buttons[1]))
			model.step();
		if (o.equals(buttons[2]))
			model.finish();
		if (o.equals(buttons[3]))
			model.copy();
	}

	public void update(Observable o, Object arg)
	{
		if (arg == null)
		{
			textArea.setText(model.text());
			getContentPane().repaint();
		}
		else
			JOptionPane.showMessageDialog(
				getContentPane(),
				"Please enter only non-negative " +
					"integers less than " +
					Integer.MAX_VALUE
			);
	}

	public DisplayGUI(Model model, int h, int v)
	{
		super("Ducci's Game", model, h, v);

		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());

		for (Iterator<JTextField> fieldIterator = Arrays.asList(fields).iterator(); fieldIterator.hasNext(); )
        {
        	JTextField field = fieldIterator.next();
        	panels[0].add(field);
        	field.setHorizontalAlignment(JTextField.RIGHT);
        }

        for (Iterator<JButton> buttonIterator = Arrays.asList(buttons).iterator(); buttonIterator.hasNext(); )
        {
        	JButton button = buttonIterator.next();
        	panels[1].add(button);
        	button.addActionListener(this);
        }

        pane.add(panels[0], BorderLayout.NORTH);
        pane.add(panels[1], BorderLayout.CENTER);
        pane.add(textArea, BorderLayout.SOUTH);
		textArea.setEditable(false);

        pack();
        setLocationRelativeTo(null);
        setVisible(true);

        // Runs the refresh path once by hand, because the Model only calls update after a change.
        update(null, null);
	}
}
