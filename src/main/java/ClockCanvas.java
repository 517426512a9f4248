import java.awt.Canvas;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A round dial whose hand goes round once every nTime frames, above the elapsed time n*dtime.
 */
public class ClockCanvas extends Canvas
{
int n=0; //frames counted since reset
private int nTime=1;
private double dtime=0;

/**
 * nTime must not be zero; paint takes n modulo nTime.
 */
public void setStatus(int n, int nTime, double dtime)
{
 this.n=n;
 this.nTime=nTime;
 this.dtime=dtime;
 repaint();
}

public void reset()
{
 n=0;
 repaint();
}

public void increment()
{
 n++;
 repaint();
}

/**
 * update is overridden to skip clearing the background; paint fills it itself.
 */
public void update(Graphics g)
{
 paint(g);
}

public void paint(Graphics g)
{
 int w=getWidth();
 int h=getHeight();
 g.setColor(getBackground());
 g.fillRect(0,0,w,h);
 g.setFont(TheFonts.sanSerif11);
 FontMetrics fm=g.getFontMetrics();
 // The dial and the time label share the height, so the label's line height is taken off first.
 int d=Math.min(w,h-fm.getHeight())-4; //dial diameter, leaving room for the time below it
 int cx=w/2;
 int cy=2+d/2;
 g.setColor(Color.white);
 g.fillOval(cx-d/2,cy-d/2,d,d);
 g.setColor(Color.black);
 g.drawOval(cx-d/2,cy-d/2,d,d);
 // With nTime 180 and n 45 the hand points to three o'clock.
 double angle=2*Math.PI*(n%nTime)/nTime; //clockwise from twelve o'clock
 g.drawLine(cx,cy,cx+(int)(0.45*d*Math.sin(angle)),cy-(int)(0.45*d*Math.cos(angle)));
 String t=String.format("%.2f",n*dtime);
 // The baseline sits one descent above the bottom, so descenders stay inside the canvas.
 g.drawString(t,cx-fm.stringWidth(t)/2,h-fm.getDescent());
}
}
