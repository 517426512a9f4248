import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the program as Mod2.main joins it (under a display, e.g. Xvfb) and clicks it with a Robot.
 */
public class Mod2Test
{
Frame frame;
Mod2Plot plot;
Robot robot;

@Before
public void open() throws Exception
{
 Mod2.main(new String[0]);
 Frame[] frames=Frame.getFrames();
 // Frames from earlier tests may still be listed. The last one is the frame main just opened.
 frame=frames[frames.length-1];
 // The plot panel is the frame's only component.
 plot=(Mod2Plot)frame.getComponent(0);
 robot=new Robot();
 robot.setAutoDelay(20);
 // Lets the first paint finish before any test reads pixels.
 robot.waitForIdle();
}

@After
public void close() throws Exception
{
 // Stops the animation with the same click a user would make.
 if (plot.IsAnimationRunning) {click(plot.ssc.button2);}
 // Disposal runs on the event thread, which also handles the frame's painting.
 EventQueue.invokeAndWait(frame::dispose);
}

void click(Component c) throws Exception
{
 Point p=c.getLocationOnScreen();
 robot.mouseMove(p.x+c.getWidth()/2,p.y+c.getHeight()/2);
 robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
 robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
 robot.waitForIdle();
}

/** Waits for the running animation to pass the given step count of the clock. */
void waitForClock(int n) throws Exception
{
 // Polls up to 100 times at 50 ms, about five seconds, before the assert fails.
 for (int i=0;i<100 && plot.ssc.clockcanvas.n<n;i++) {Thread.sleep(50);}
 assertTrue(plot.ssc.clockcanvas.n>=n);
}

int pixel(int x, int y)
{
 return ((BufferedImage)plot.main).getRGB(x,y);
}

/** The loop's far side and top edge, at its current step, are in the back buffer. */
void assertLoopDrawn()
{
 Point top=plot.topOuter[plot.current];
 int originX=plot.state.s370;
 // A point s40 below the top corner is on the far side. The midpoint between origin and corner on
 // that row is on the top edge.
 assertEquals(Mod2Plot.wireColor.getRGB(),pixel(top.x,top.y+plot.state.s40));
 assertEquals(Mod2Plot.wireColor.getRGB(),pixel((originX+top.x)/2,top.y));
}

void setSlider(int value) throws Exception
{
 EventQueue.invokeAndWait(() -> plot.slider.setValue(value));
}

@Test
public void initialSceneShowsLoopFaceOnAndTheCurve()
{
 Point top=plot.topOuter[plot.current];
 Point origin=new Point(plot.state.s370,plot.state.s220);
 // At a quarter turn the top corner is s125 right of the origin and s90 above it.
 assertEquals(origin.x+plot.state.s125,top.x); //a quarter turn: face-on
 assertEquals(origin.y-plot.state.s90,top.y);
 assertLoopDrawn();
 // the crest of the curve, 100 above the graph's axis at 90 degrees, under the "I" label
 int crest=plot.ix.length/4;
 assertEquals(plot.state.s330-100,plot.iLabelY);
 assertEquals(plot.iLabelY,plot.iy[crest]);
 for (int i=0;i<plot.iy.length;i++) {assertTrue(plot.iy[i]>=plot.iy[crest]);}
 assertEquals(Mod2Plot.iColor.getRGB(),pixel(plot.ix[crest],plot.iy[crest]));
 assertTrue(plot.ssc.IsStop);
 assertEquals(0,plot.ssc.clockcanvas.n);
}

@Test
public void startStopAndStartAgain() throws Exception
{
 StartStopClock ssc=plot.ssc;
 Button start=ssc.button1;
 Button stop=ssc.button2;
 int first=plot.current;

 click(start);
 assertFalse(ssc.IsStop);
 assertFalse(start.isEnabled());
 assertTrue(stop.isEnabled());
 waitForClock(3);

 click(stop);
 assertTrue(ssc.IsStop);
 assertTrue(start.isEnabled());
 assertFalse(stop.isEnabled());
 // Waits out any frame already in flight before the count is read.
 Thread.sleep(200);
 int held=ssc.clockcanvas.n;
 int step=plot.current;
 Thread.sleep(300);
 assertEquals(held,ssc.clockcanvas.n);
 assertEquals(step,plot.current);
 // Four of 720 steps a frame: from step 180, ten frames reach (180+40)%720 = 220.
 assertEquals((first+4*held)%plot.topOuter.length,step); //2 degrees a frame, with the clock
 assertEquals(held*plot.state.dtime,plot.state.time,1e-9);

 click(start);
 assertFalse(ssc.IsStop);
 waitForClock(held+3);
 click(stop);
 Thread.sleep(200);
 assertEquals((first+4*ssc.clockcanvas.n)%plot.topOuter.length,plot.current);
}

@Test
public void sliderRescalesTheCurveAndKeepsTheLoop() throws Exception
{
 int axis=plot.state.s330;
 setSlider(plot.slider.getMinimum()); //sleep 250: amplitude 100*250/450
 // The label height drops the fraction: 55.6 becomes 55.
 assertEquals(axis-55,plot.iLabelY);
 // The curve passes s20 left of the label on the label's row.
 assertEquals(Mod2Plot.iColor.getRGB(),pixel(plot.iLabelX-plot.state.s20,plot.iLabelY));
 assertLoopDrawn();
 setSlider(plot.slider.getMaximum()); //sleep 0, raised to 5: amplitude 100*250/205
 assertEquals(axis-121,plot.iLabelY);
 assertLoopDrawn();

 click(plot.ssc.button1);
 waitForClock(2);
 // Moving the slider while running must leave the animation going and the clock advancing.
 setSlider(plot.slider.getMinimum());
 assertTrue(plot.IsAnimationRunning);
 waitForClock(plot.ssc.clockcanvas.n+2);
}
}
