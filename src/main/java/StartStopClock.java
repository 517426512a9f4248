import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The button row: Start, Stop and the clock side by side. IsStop follows the clicks on the two
 * buttons; the panel that owns the animation listens to the same clicks and enables the buttons.
 */
public class StartStopClock extends Panel
{
public Button button1;
public Button button2;
public ClockCanvas clockcanvas;
public boolean IsStop=true;

public StartStopClock(Mod2State state)
{
 // One row of three equal cells, s4 apart.
 setLayout(new GridLayout(1,3,state.s4,0));
 button1=new Button("Start");
 button2=new Button("Stop");
 clockcanvas=new ClockCanvas();
 add(button1);
 add(button2);
 add(clockcanvas);
 MouseAdapter clicks=new MouseAdapter()
  {
   public void mouseClicked(MouseEvent e)
    {
     // Only the two buttons carry this listener, so any click other than Stop counts as Start.
     IsStop=(e.getSource()==button2);
    }
  };
 button1.addMouseListener(clicks);
 button2.addMouseListener(clicks);
}
}
