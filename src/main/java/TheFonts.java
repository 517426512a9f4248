/*
 * Holds one shared plain SansSerif font, size 11, for the clock's time.
 */
import java.awt.Font;

public class TheFonts
{
public static final Font sanSerif11=new Font("SansSerif",Font.PLAIN,11);
}
