/*
 * Builds the window: one shared state at scale 1, a plot panel sized s540 square, and a close
 * handler that exits the program.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: a window holding the plot panel at scale 1.
 */
public class Mod2
{
public static void main(String[] args)
{
 Mod2State state=new Mod2State(1.0);
 Mod2Plot plot=new Mod2Plot(state);
 plot.setPreferredSize(new Dimension(state.s540,state.s540));
 Frame frame=new Frame("Loop turning in a magnetic field");
 frame.add(plot);
 frame.addWindowListener(new WindowAdapter()
  {
   public void windowClosing(WindowEvent e)
    {
     System.exit(0);
    }
  });
 frame.pack();
 frame.setVisible(true);
 // The first plot is drawn only after the frame is packed and shown.
 plot.initialPlot();
}
}
