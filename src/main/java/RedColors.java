/*
 * Maps a value between -1 and 1 by its magnitude onto one of eleven red shades, strongest near 1
 * and almost white near 0.
 */
import java.awt.Color;

public class RedColors
{

public static Color[] levels={
            new Color(200,0,0),
            new Color(225,0,0),
            new Color(255,50,50),
            new Color(255,75,75),
            new Color(255,100,100),
            new Color(255,125,125),
            new Color(255,150,150),
            new Color(255,175,175),
            new Color(255,200,200),
            new Color(255,225,225),
            new Color(255,235,235)

  };





 /**
  * Bands test the magnitude: 0.5 falls in (0.45, 0.55] and gives levels[4], and 0.9 gives
  * levels[0].
  */
 public static Color getSinLevel(double s)
  {
    double zz=Math.abs(s);
    if ((.85<zz) && (zz<=1))
      {return levels[0];}
    else if ((.75<zz) && (zz<=.85))
      {return levels[1];}
    else if ((.65<zz) && (zz<=.75))
      {return levels[2];}
    else if ((.55<zz) && (zz<=.65))
      {return levels[3];}
    else if ((.45<zz) && (zz<=.55))
      {return levels[4];}
    else if ((.35<zz) && (zz<=.45))
      {return levels[5];}
    else if ((.25<zz) && (zz<=.35))
      {return levels[6];}
    else if ((.15<zz) && (zz<=.25))
      {return levels[7];}
    else if ((.08<zz) && (zz<=.15))
      {return levels[8];}
    else if ((.02<=zz) && (zz<=.08))
      {return levels[9];}
    else if ((0 <=zz) && (zz<=.02))
      {return levels[10];}
    // Reached only when the magnitude exceeds 1 or is NaN.
    return null;
  }


}
