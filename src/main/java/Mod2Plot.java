/*
 * Animates a rectangular wire loop turning about the vertical z axis inside a field drawn as blue
 * arrows along y, beside a time graph of a sine-shaped current whose value is marked by a moving
 * dot. The constructor precomputes, for every half-degree step, the loop's far corner, the arrow
 * shade and the arrow direction (getPoints), and the graph polyline (getGraphPoints); these arrays
 * share one length, so the single index current selects the same step in each. initialPlot must
 * run before any painting, since it creates the offscreen image main and its graphics imG and g2d.
 * Each frame, paintImage redraws the static scene into that image, paintAnimationStuff adds the
 * loop at step current, and paint copies the image to the screen. A background thread advances the
 * step while IsAnimationRunning is set; the start and stop buttons and the speed slider change
 * that flag and the frame delay under this object's lock.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Line2D;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Mod2Plot extends Panel implements MouseListener,Runnable,ChangeListener
{
Mod2State state;
/**
 * Far top corner of the loop for each angle step, filled by getPoints; at step 0 it lies
 * wireRectWidth pixels straight below the top of the loop's fixed side.
 */
Point[] topOuter;
Color[] currentIntensity; //color levels for the current arrow indicator
int[] arrowDirection;  //direction of current/current arrow indicator
static int ARROW_UP=1;
static int ARROW_DOWN=2;
/**
 * Index of the angle step being shown, used for topOuter, currentIntensity, arrowDirection, ix and
 * iy alike; getPoints sets it to steps/4, the 90 degree step.
 */
int current=0;
Point xAxisEndpt;
Image main;
Graphics imG;
int mainWidth;
int mainHeight;
/**
 * Angle step in degrees; 0.5 gives 720 steps per turn in every precomputed array.
 */
private double deltaTheta =.5;
/**
 * Screen angle of the drawn x axis from horizontal; the axis runs down and to the left of origin.
 */
private int xAxisAngle=75;
int halfway;
/**
 * These defaults are replaced in the constructor by the scaled sizes from state.
 */
private int wireRectWidth=125;
private int wireRectHeight=90;
private Point origin=new Point(370,220);

private int zAxisLength=125;
private int yAxisLength=150;
private int xAxisLength=150;

private double PIOverOneEighty=Math.PI/180.0;
private double PIhalf=Math.PI/2.0;

private Point graphOrigin=new Point(30,330);
int[] ix; //Current Intensity values for plotting purposes
int[] iy; //see above
int iLabelX;
int iLabelY;
static Color iColor= Color.red;
int icurrent=0;
private Font boldFont=new Font("Serif",Font.BOLD,18);
int yBorder;
int yOffset;
//  Thread stuff:
private Thread animationThread;
public boolean IsAnimationRunning; //true if thread state is run
public boolean ThreadStarted; //true if thread currently running
/**
 * Delay in milliseconds between frames; the slider sets it to 250 minus its value, never below 5.
 */
private int SleepTime=50;

/**
 * Peak height in pixels of the current curve; 100 matches the default delay of 50, since
 * stateChanged computes 100*250/(SleepTime+200).
 */
private double amplitudeScaler=100;

private final Color bgColor= new Color(236,236,236);
static Color axisColor=Color.black;
static Color wireColor=Color.green.darker();
FontMetrics fm;
int fontHeight;
Graphics2D g2d;

public StartStopClock ssc;

private Label fast;
private Label slow;
private static final Color maroon = new Color(185,50,50);

public JSlider slider;
private int SCROLLMIN = 0;
private int SCROLLMAX = 250;

public synchronized void initialPlot()
{
state.reset();
ssc.clockcanvas.setStatus(0,state.NTime,state.dtime);
ssc.clockcanvas.reset();
 mainWidth=state.s540;
 mainHeight=state.s530-state.s60; //leave out button row
   // A translucent image in the screen's format serves as the back buffer; all drawing goes here
   // and paint only copies it.
   main=GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(mainWidth,mainHeight, Transparency.TRANSLUCENT);
   imG= main.getGraphics();
   // g2d is the same graphics object as imG; paintImage sets strokes and draws the curve through
   // g2d, so it draws correctly only when handed imG.
   g2d=(Graphics2D)imG;
   g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                       RenderingHints.VALUE_ANTIALIAS_ON);
   paintImage(imG);
   paintAnimationStuff(imG);
   repaint();
}

public Mod2Plot(Mod2State s)
{

state=s;

IsAnimationRunning=false;
ThreadStarted=false;
setLayout(null);
setBackground(bgColor);

//Initialize parameters based on state size parameters
 wireRectWidth=state.s125;
 wireRectHeight=state.s90;
 origin=new Point(state.s370,state.s220);
 zAxisLength=state.s125;
 yAxisLength=state.s150;
 xAxisLength=state.s150;
 graphOrigin=new Point(state.s30,state.s330);

 getPoints(); // Interpolates equation for rotating lines
 getGraphPoints(); //Interpolates equation for current

 // ix.length/4 is step 180 of 720, the same 90 degree start getPoints gives current.
 icurrent=ix.length/4;

//Add the Start Stop buttons
  ssc= new StartStopClock(state);
   ssc.button1.setEnabled(true);
   ssc.button2.setEnabled(true);
  add(ssc);
  // The panel has no layout manager, so every child needs explicit bounds in scaled units.
  ssc.setBounds(state.s318,state.s480,state.s194,state.s60); // button row.
  ssc.button1.addMouseListener(this);
  ssc.button2.addMouseListener(this);
  setupSpeedAdjust();

 setFont(boldFont);
 fm = getFontMetrics(getFont());
 // fm and fontHeight come from the 18 point bold font and place the axis labels.
 fontHeight = fm.getHeight();
}

private void setupSpeedAdjust()
{
//Add the speed adjusters

fast = new Label("faster",Label.RIGHT);
fast.setFont(TheFonts.sanSerif11);
fast.setBackground(bgColor);
fast.setForeground(maroon);
	     add(fast);

slow = new Label("slower",Label.LEFT);
slow.setFont(TheFonts.sanSerif11);
slow.setBackground(bgColor);
slow.setForeground(Color.blue);
	     add(slow);

//set up the slider
  int fudge=state.s250;
  int fudge2=state.s62; //vertical offset for slider
  slider = new JSlider(SCROLLMIN, SCROLLMAX);
  add(slider);
  slider.setBounds(state.s290-fudge,state.s440+fudge2,state.s250,state.s15);
  fast.setBounds(state.s479-fudge,state.s458+fudge2,state.s40,state.s15);
  slow.setBounds(state.s313-fudge,state.s458+fudge2,state.s100,state.s15);

       slider.addChangeListener(this);

}
//Speed control using slider
 public synchronized void stateChanged(ChangeEvent e)
  {
   if (e.getSource() == slider) 
     {
      boolean playAfter;

      // The running flag is cleared while the curve arrays are rebuilt and put back afterwards, so
      // playback resumes only if it was on.
      playAfter = IsAnimationRunning;
      IsAnimationRunning=false;
      // Higher slider values give shorter delays: value 250 gives 0, raised to the 5 ms floor, and
      // value 0 gives 250 ms.
      SleepTime=SCROLLMAX-slider.getValue();
      if (SleepTime<5)
	{
         SleepTime=5;
	}
      // Faster speed draws a taller curve: a 5 ms delay gives 100*250/205, about 122 pixels, and a
      // 250 ms delay about 55.
      amplitudeScaler=100*(250.0/(SleepTime+200));
      // Rebuilds ix and iy with the new amplitude; current is kept, so the dot stays at the same
      // angle.
      getGraphPoints();

      // When stopped, the static image and the loop at its current step are repainted so the
      // rescaled curve shows at once; while running, the next frame redraws it.
      if (playAfter== false)
	{
          paintImage(imG);
          paintAnimationStuff(imG);
          repaint();
       }
      else
	{
         IsAnimationRunning=true;
      	}
    }
   }

  /**
   * All button actions happen on a full click; press and release are ignored.
   */
  public void mouseClicked(MouseEvent e)
   {
      mouseHandler(e);
   }

 public void mouseEntered(MouseEvent e){}
 public void mouseExited(MouseEvent e){}
 public void mousePressed(MouseEvent e){ }
 public void mouseReleased(MouseEvent e){ }
/**
 * Button1 starts or resumes and button2 pauses; each disables itself and enables the other, so
 * only the valid action can be clicked.
 */
private synchronized void mouseHandler(MouseEvent e)
   {
   if(e.getSource()== ssc.button1)
       {
        IsAnimationRunning= true;
        // The first start creates the thread; later starts only wake it from the wait in run.
        if (!ThreadStarted)
        {
         start();
         ThreadStarted=true;
	 ssc.button1.setEnabled(false);
         ssc.button2.setEnabled(true);
	}
        else
         {
          ssc.button1.setEnabled(false);
          ssc.button2.setEnabled(true);
          // notify is allowed here because this synchronized method holds the object's lock.
          notify();  //wakes the animation thread waiting in run()
	 }
       repaint();
       }
    if(e.getSource()==ssc.button2)
       {
       	// Clearing the flag is enough to pause: after its next sleep the thread waits in run until
       	// button1 notifies it.
       	IsAnimationRunning=false;
        ssc.button2.setEnabled(false);
        ssc.button1.setEnabled(true);
	repaint();
    }
   }

 /**
  * Creates the animation thread at most once; later calls do nothing while the field is set.
  */
 public void start()
  {
  if ( animationThread == null)
   {
   animationThread = new Thread(this);
   animationThread.start();
  }
  }
  public void run()
  {
     for(;;)
      {
      // One frame: the picture advances, then the clock and the shared state each step forward
      // once.
      if (IsAnimationRunning)
        {
        animate();
	ssc.clockcanvas.increment();
	state.increment();
        }
         try
         {
          // A slider change to SleepTime takes effect on the next sleep.
          Thread.sleep(SleepTime);
          synchronized (this)
           {
            // Pauses while stopped; the flag is rechecked after every wake, so play resumes only
            // when it is set.
            while (!IsAnimationRunning)
              {wait();}
           }
          }
          catch (InterruptedException e){e.printStackTrace();}
       }
  }

private synchronized void getPoints()
	{
        int xAxisDx;
        int xAxisDy;
        // With xAxisAngle 75 and a length of 150 the x axis ends 38 pixels left of and 144 below
        // origin after truncation.
        xAxisDx=(int)(Math.cos(xAxisAngle*PIOverOneEighty)*xAxisLength);
        xAxisDy=(int)(Math.sin(xAxisAngle*PIOverOneEighty)*xAxisLength);
        xAxisEndpt=new Point(origin.x-xAxisDx,origin.y+xAxisDy);

	// 360/0.5 gives 720 steps; current starts at 180 (90 degrees) and halfway at 360.
	int steps=(int)(360.0/deltaTheta);
        current = steps/4;
        halfway = steps/2;
	topOuter = new Point[steps];
        currentIntensity=new Color[steps];
        arrowDirection=new int[steps];

	// point is the top of the loop's fixed side on the z axis.
	Point point = new Point(origin.x,origin.y - wireRectHeight);

	double theta=0;
          for (int i=0; i < steps; i++)
           {
            double thetaRad=theta*PIOverOneEighty;
             // dx works out to width times sin(theta) and dy to minus width times cos(theta), so
             // the corner sits width pixels below point at 0 degrees, width to the right at 90 and
             // width above at 180.
             int dx=(int)(wireRectWidth*Math.cos(thetaRad - PIhalf));
             int dy=(int)(wireRectWidth * Math.sin(thetaRad - PIhalf));
             topOuter[i]=new Point(point.x + dx, point.y- dy);
//find arrow colors and other stats so you do not have to calculate them later
             if((theta >=0) && (theta <90))
	       { currentIntensity[i]=RedColors.getSinLevel(1 - ((90-theta)/90));
                 arrowDirection[i]=ARROW_UP;
	       }
             else if ((theta >=90) && (theta <180))
	       { currentIntensity[i]=RedColors.getSinLevel(1 - ((theta-90)/90));
                 arrowDirection[i]=ARROW_UP;
	       }
             else if ((theta >=180) && (theta <270))
	       { currentIntensity[i]=RedColors.getSinLevel(1 - ((270-theta)/90));
                 arrowDirection[i]=ARROW_DOWN;
	       }
             else
	       { currentIntensity[i]=RedColors.getSinLevel(1 - ((theta-270)/90));
                 arrowDirection[i]=ARROW_DOWN;
	       }
            theta+=deltaTheta;
           }
      }
 private synchronized void getGraphPoints()
{
 int steps=(int)(360/deltaTheta);
 int max=0;
 ix=new int[steps];
 iy=new int[steps];
 double scaler=1.0/180.0; //converts degrees to horizontal graph position
 double theta =0.0;
 for (int i=0;i<steps;i++)
  {
   // The exact comparison works because repeated additions of 0.5 stay exact, making max 180, the
   // curve's peak; if no step hit 90 exactly, max would stay 0.
   if (theta ==90.0) {max=i;}
   double t=theta*PIOverOneEighty; //recall theta is in degrees!
   iy[i]=(int)(amplitudeScaler*Math.sin(t));
   // Horizontal scale is 100 pixels per 180 degrees, so step 719 lands at 199.
   ix[i]=(int)(i*deltaTheta*scaler*100.0);
   theta+=deltaTheta;
  }
   // Adding graphOrigin.y and then mirroring about it leaves graphOrigin.y minus the sine value,
   // so positive current plots above the time axis.
   for (int i=0;i<iy.length;i++)
    {
        iy[i]=iy[i]+graphOrigin.y;
    }
   flipCoordinates(iy,graphOrigin.y);
   for (int i=0;i<ix.length;i++)
    {
     ix[i]=ix[i]+graphOrigin.x;
    }
  iLabelX=ix[max]+state.s20;
  iLabelY=iy[max];
  }
 /**
  * Mirrors each value in place: with axis 330, 430 becomes 230.
  */
 private synchronized void flipCoordinates(int[] y, int axis) //Mirrors values about the given axis
   {
    for (int i=0;i<y.length;i++)
     {
       y[i]=axis-(y[i]-axis);	
     }
   }

 public synchronized void paintImage(Graphics g)
   {

     // Clears the whole back buffer first, so each frame starts from the background color.
     g.setColor(bgColor);
     g.fillRect(0,0, mainWidth, mainHeight);

     drawAxis(g);

     g.setColor(wireColor);
     drawLine(g,origin.x,origin.y,origin.x,origin.y-wireRectHeight);

     drawGraphAxis(g);
     // The 3 pixel stroke set on g2d is used for the label and curve, then reset to 1.
     g2d.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
     g.setColor(iColor);

     g.drawString("I",iLabelX,iLabelY);
     g2d.drawPolyline(ix,iy,ix.length);

     g2d.setStroke(new BasicStroke(1));
     int fudge=state.s250;
     int fudge2=state.s62;
     g.setColor(Color.blue);
     // The blue pair of tips sits by the slower end of the slider and the maroon pair by the
     // faster end, matching the label colors.
     MaestroG.drawArrowtip(state.s297-fudge,state.s465+fudge2,8,g);
     MaestroG.drawArrowtip(state.s305-fudge,state.s465+fudge2,8,g);
     g.setColor(maroon);
     MaestroG.drawArrowtip(state.s525-fudge,state.s465+fudge2,7,g);
     MaestroG.drawArrowtip(state.s533-fudge,state.s465+fudge2,7,g);

  }
 /**
  * The vertical axis reaches s118 above and below graphOrigin and the time axis s218 to the right,
  * with arrowheads just beyond each end.
  */
 private void drawGraphAxis(Graphics g) {
    g.setColor(axisColor);
    drawLineThick(g,graphOrigin.x,graphOrigin.y-state.s118,graphOrigin.x,graphOrigin.y+state.s118,state.s1,axisColor);
    drawLineThick(g,graphOrigin.x,graphOrigin.y,graphOrigin.x+state.s218,graphOrigin.y,state.s1,axisColor);
    g.setFont(new Font("Serif",Font.BOLD,state.font18));
    g.drawString("time",graphOrigin.x+state.s230,graphOrigin.y+(int)(0.5*fontHeight));

    Arrows.drawDblUpArrow(g, graphOrigin.x,graphOrigin.y-state.s120,state.sfactor);
    Arrows.drawDblDownArrow(g, graphOrigin.x,graphOrigin.y+state.s120,state.sfactor);
    Arrows.drawDblRightArrow(g, graphOrigin.x+state.s220,graphOrigin.y,state.sfactor);
  }



 /**
  * Skips the default clear of the panel before paint; the copied back buffer repaints the picture
  * area.
  */
 public void update(Graphics g)
   {
     paint(g);
   }

 public void paint(Graphics g){
   g.drawImage(main,0,0,this);
   slider.requestFocusInWindow();
   }

 public synchronized void paintAnimationStuff(Graphics g)
    {
     g.setColor(wireColor);
     // The loop is four 3 pixel edges: the fixed side on the z axis, the top edge out to
     // topOuter[current], the far side straight down by wireRectHeight, and the bottom edge back
     // to origin.
     drawLineThick(g,origin.x,origin.y,origin.x,origin.y-wireRectHeight,state.s3,wireColor);

     drawLineThick(g,origin.x, origin.y-wireRectHeight,topOuter[current].x,topOuter[current].y,state.s3,wireColor);
     drawLineThick(g,topOuter[current].x,topOuter[current].y,topOuter[current].x,topOuter[current].y+wireRectHeight,state.s3,wireColor);
     drawLineThick(g,topOuter[current].x,topOuter[current].y+wireRectHeight,origin.x,origin.y,state.s3,wireColor);
     g.setFont(new Font("Serif",Font.BOLD,state.font18));
     g.setColor(Color.red);
     g.drawString("I",origin.x+state.s20,origin.y-state.s35);
     // levels[10] is the faintest shade, given near 0 and 180 degrees, and there the arrow is left
     // out; comparing by identity works because getSinLevel returns elements of that same array.
     if (currentIntensity[current]!=RedColors.levels[10]) {
      drawLineThick(g,origin.x+state.s10,origin.y-state.s27,origin.x+state.s10,origin.y-wireRectHeight+state.s35,state.s1,currentIntensity[current]);
      // An up arrow sits at the top of the stem, a down arrow at its bottom.
      if (arrowDirection[current]==ARROW_UP) {
       Arrows.drawDblUpArrow(g, origin.x+state.s10,origin.y-wireRectHeight+state.s35,state.sfactor);
      }
      else {
       Arrows.drawDblDownArrow(g, origin.x+state.s10,origin.y-state.s27,state.sfactor);
      }
     }
    // The dot uses the same step as the loop, so ix and iy must have as many entries as topOuter.
    if (!ssc.IsStop) {
     g.setColor(Color.yellow);
     g.fillOval(ix[current]-state.s4,iy[current]-state.s4,state.s9,state.s8);
     g.setColor(Color.black);
     g.drawOval(ix[current]-state.s4,iy[current]-state.s4,state.s9,state.s8);
    }

   }



 private void drawAxis(Graphics g) {
   g.setColor(axisColor);
   drawLineThick(g,origin.x,origin.y,origin.x, origin.y -zAxisLength,state.s1,axisColor);
   drawLineThick(g,origin.x,origin.y,origin.x + yAxisLength,origin.y,state.s1,axisColor);
   drawLineThick(g,origin.x,origin.y,xAxisEndpt.x,xAxisEndpt.y,state.s1,axisColor);  //x axis

   Arrows.drawDblUpArrow(g, origin.x,origin.y -zAxisLength,state.sfactor);
   g.setFont(new Font("Serif",Font.BOLD,state.font18));
   g.drawString("z",origin.x - (int)(.5*fm.stringWidth("z")),origin.y-zAxisLength-5);

   Arrows.drawDblRightArrow(g, origin.x +yAxisLength,origin.y,state.sfactor);
   g.drawString("y",origin.x +yAxisLength+5,origin.y + fontHeight/2);

   Point[] ps=Arrows.getDblArrowHeadPts(xAxisEndpt.x,xAxisEndpt.y,origin.x,origin.y);
   g.drawString("x",xAxisEndpt.x - fm.stringWidth("x"),xAxisEndpt.y+fontHeight);
   Arrows.drawArrowHead(g,ps);

   g.setColor(Color.blue);
   // Three blue field lines, s20 below and s20 and s60 above origin, each end in a right arrow
   // along y, with B labelled on the top one.
   drawLineThick(g,xAxisEndpt.x - state.s40,origin.y+state.s20,origin.x+yAxisLength - state.s10,origin.y+state.s20,state.s1,Color.blue);
   drawLineThick(g,xAxisEndpt.x - state.s40,origin.y-state.s20,origin.x+yAxisLength - state.s10,origin.y-state.s20,state.s1,Color.blue);
   drawLineThick(g,xAxisEndpt.x - state.s40,origin.y-state.s60,origin.x+yAxisLength - state.s10,origin.y-state.s60,state.s1,Color.blue);
   Arrows.drawDblRightArrow(g, origin.x + yAxisLength - state.s8,origin.y+state.s20,state.sfactor);
   Arrows.drawDblRightArrow(g, origin.x + yAxisLength - state.s8,origin.y-state.s20,state.sfactor);
   Arrows.drawDblRightArrow(g, origin.x + yAxisLength - state.s8,origin.y-state.s60,state.sfactor);
   g.drawString("B", origin.x + yAxisLength, origin.y-state.s60);
   g.setColor(axisColor);
  }





 private void drawLine(Graphics g,int x, int y, int x2, int y2) {
    g.drawLine(x, y, x2, y2);
  }


public static void drawLineThick(Graphics g,double x, double y, double x2, double y2,int width,Color c) {

 Graphics2D g2=(Graphics2D)g;
 g2.setPaint(c);
 g2.setStroke(new BasicStroke(width,
                              BasicStroke.CAP_BUTT,
                              BasicStroke.JOIN_ROUND));
 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                     RenderingHints.VALUE_ANTIALIAS_ON);

 g2.draw(new Line2D.Double(x,y,x2,y2));

 // Afterward the stroke is width 1 and antialiasing is off, whatever they were before the call.
 g2.setStroke(new BasicStroke(1)); //way of resetting to default values
 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                     RenderingHints.VALUE_ANTIALIAS_OFF);

  }

/**
 * Dashed variant: dashOn pixels drawn, then dashOff skipped, repeating from the line's start; it
 * ends with antialiasing off and a mitered 1 pixel stroke.
 */
public static void drawLineThickB(Graphics g,double x, double y, double x2, double y2,int width,int dashOn,int dashOff,Color c) {

 Graphics2D g2=(Graphics2D)g;
 g2.setPaint(c);
 float strokePtn[]={dashOn, dashOff};
 g2.setStroke(new BasicStroke(width,
                              BasicStroke.CAP_BUTT,
                              BasicStroke.JOIN_MITER,
                              10.0f,
                              strokePtn,
                              0.0f));

 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                     RenderingHints.VALUE_ANTIALIAS_ON);
 g2.draw(new Line2D.Double(x,y,x2,y2));
 g2.setStroke(new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
 g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                     RenderingHints.VALUE_ANTIALIAS_OFF);

  }


  public synchronized void animate()
      {
        // Each frame moves four steps, 2 degrees, so a full turn takes 180 frames, at least 9
        // seconds at the default 50 ms delay.
        current+=4;
        icurrent+=4;

       // Resetting to 0 lands exactly on the start because current begins at 180 and 720 is a
       // multiple of 4.
       if (current >= topOuter.length)
          {current=0;}
       if (icurrent >=ix.length)
          {icurrent=0;}
       paintImage(imG);
       paintAnimationStuff(imG);
       repaint();
      }
}
