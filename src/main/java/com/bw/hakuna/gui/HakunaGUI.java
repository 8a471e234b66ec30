/*
 * A Swing panel that walks a learner through drills from a SimpleTask, one button press at a time.
 * The constructor stacks the translation, task and solution labels above the button in a
 * one-column grid and registers the panel as the button's listener, so each press runs click.
 * click switches on state: it either shuffles st and shows the new task with the old solution
 * blanked, or it reveals the solution. Subclasses can override the getters to reformat st's text
 * before it is shown.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.SimpleTask;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class HakunaGUI extends JPanel implements ActionListener {

	private static final long serialVersionUID = 27L;
	
	public abstract String getLabel(String language);
	
	public String getInfo () { return st.getInfo(); }
	public String getTask () { return st.getTask(); }
	public String getSolution () { return st.getSolution(); }
	
	private JLabel translation = new JLabel("");
	private JLabel task = new JLabel("");
	private JLabel solution = new JLabel("");
	private JButton button = new JButton("Start");
	
	/**
	 * 0 means the next press draws a new task; 1 means it reveals the solution.
	 */
	int state = 0;
	public void click () {
		if (state == 0) {
			st.shuffle();
			if (TRANSLATE) {
				// An empty info leaves the label blank rather than showing "(  )".
				if (getInfo().contentEquals(""))
					translation.setText("");
				else
					translation.setText("( " + getInfo() + " )");
			}
			task.setText( getTask() );
			solution.setText("");
			button .setText("Show");
			state = 1;
		}
		else {
			solution.setText( getSolution() );
			button .setText("Next");
			state = 0;
		}
	}
	
	public void actionPerformed(ActionEvent e) { click (); }
	
	public final String getLabel() { return getLabel(Locale.getDefault().getLanguage()); }
	
	private boolean CHEATSHEET = false;
	private int DELAY = 0;
	private boolean STATISTICS = false;
	private boolean TRANSLATE = true;
	
	protected SimpleTask st;
	
	public HakunaGUI (SimpleTask st) {
	    super(new GridLayout(5, 1));
	    this.st = st;
	    Dimension d = new Dimension(400, 30);
	    translation.setPreferredSize(d);
	    task       .setPreferredSize(d);
	    solution   .setPreferredSize(d);
	    button     .setPreferredSize(d);
	    add(translation);
	    add(task);
	    add(solution);
	    add(button);
		button.addActionListener(this);
	}
}
