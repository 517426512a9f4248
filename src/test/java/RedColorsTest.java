/*
 * Checks that getSinLevel picks a band of RedColors.levels from the sine's size, with the sign
 * dropped, and returns the shared entry itself.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RedColorsTest
{
@Test
public void sinLevelBandsAndEdges()
{
 assertSame(RedColors.levels[0],RedColors.getSinLevel(1));
 assertSame(RedColors.levels[0],RedColors.getSinLevel(-0.9)); //sign dropped
 assertSame(RedColors.levels[1],RedColors.getSinLevel(.85));
 assertSame(RedColors.levels[4],RedColors.getSinLevel(-.5));
 assertSame(RedColors.levels[8],RedColors.getSinLevel(.15));
 assertSame(RedColors.levels[9],RedColors.getSinLevel(.08));
 // The cut between the last two bands lies between 0.019 and 0.02: 0.02 still gives band 9.
 assertSame(RedColors.levels[9],RedColors.getSinLevel(.02));
 assertSame(RedColors.levels[10],RedColors.getSinLevel(.019));
 assertSame(RedColors.levels[10],RedColors.getSinLevel(0));
 // Values above 1 and NaN fall in no band and give null.
 assertNull(RedColors.getSinLevel(1.01));
 assertNull(RedColors.getSinLevel(Double.NaN));
}
}
