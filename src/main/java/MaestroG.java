import java.awt.Graphics;

public class MaestroG
{
/**
 * Fills a small arrow tip at (x,y) in the current colour: code 8 points left, code 7 right.
 */
public static void drawArrowtip(int x,int y,int code,Graphics g)
{
 // Any code but 8 points right. The tip is 5 wide and 8 high.
 int d=(code==8) ? -1 : 1;
 int[] xs={x,x-d*5,x-d*5};
 int[] ys={y,y-4,y+4};
 g.fillPolygon(xs,ys,3);
}
}
