import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

/**
 * Filled arrowheads in the Graphics' current colour: a notched head whose tip is at the given
 * point, sized by sfactor.
 */
public class Arrows
{
private static final int LENGTH=10;
private static final int HALF_WIDTH=5;
private static final int NOTCH=7;

public static void drawDblUpArrow(Graphics g,int x,int y,double sfactor)
{
 // The from-point lies one pixel below the tip, so the head points up on screen, where y grows
 // downward.
 drawArrowHead(g,getHeadPts(x,y,x,y+1,sfactor));
}

public static void drawDblDownArrow(Graphics g,int x,int y,double sfactor)
{
 drawArrowHead(g,getHeadPts(x,y,x,y-1,sfactor));
}

public static void drawDblRightArrow(Graphics g,int x,int y,double sfactor)
{
 drawArrowHead(g,getHeadPts(x,y,x-1,y,sfactor));
}

/**
 * Corner points of the arrowhead at the tip of the line from (fromX,fromY) to (tipX,tipY).
 */
public static Point[] getDblArrowHeadPts(int tipX,int tipY,int fromX,int fromY)
{
 return getHeadPts(tipX,tipY,fromX,fromY,1.0);
}

public static void drawArrowHead(Graphics g,Point[] pts)
{
 Polygon p=new Polygon();
 for (int i=0;i<pts.length;i++)
  {
   p.addPoint(pts[i].x,pts[i].y);
  }
 g.fillPolygon(p);
}

private static Point[] getHeadPts(int tipX,int tipY,int fromX,int fromY,double sfactor)
{
 // Only the direction from the from-point to the tip matters, so the two points must differ.
 double len=Math.hypot(tipX-fromX,tipY-fromY);
 double ux=(tipX-fromX)/len; //unit vector along the line, toward the tip
 double uy=(tipY-fromY)/len;
 double l=LENGTH*sfactor;
 double w=HALF_WIDTH*sfactor;
 double n=NOTCH*sfactor;
 // Tip, one barb, notch, other barb. At sfactor 1, pointing right from tip (100,50): (100,50),
 // (90,55), (93,50), (90,45).
 return new Point[] {
   new Point(tipX,tipY),
   new Point((int)Math.round(tipX-ux*l-uy*w),(int)Math.round(tipY-uy*l+ux*w)),
   new Point((int)Math.round(tipX-ux*n),(int)Math.round(tipY-uy*n)),
   new Point((int)Math.round(tipX-ux*l+uy*w),(int)Math.round(tipY-uy*l-ux*w))
 };
}
}
