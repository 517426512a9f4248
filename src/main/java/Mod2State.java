/**
 * The program's scale and time: each sN is N scaled by sfactor, and the elapsed time moves on by
 * dtime a frame.
 */
public class Mod2State
{
public double sfactor;
public int s1,s3,s4,s8,s9,s10,s15,s20,s27,s30,s35,s40,s60,s62,s90,s100,s118,s120,s125,s150;
public int s194,s218,s220,s230,s250,s290,s297,s305,s313,s318,s330,s370,s440,s458,s465,s479;
public int s480,s525,s530,s533,s540;
public int font18;
// animate() moves 4 of the 720 steps a frame, so one turn of the loop is 180 frames.
public int NTime=180;
/**
 * After 180 frames time is about 1.0, one full turn.
 */
public double dtime=1.0/NTime; //time of one frame, in turns of the loop
double time;

public Mod2State(double sfactor)
{
 this.sfactor=sfactor;
 s1=scale(1); s3=scale(3); s4=scale(4); s8=scale(8); s9=scale(9); s10=scale(10);
 s15=scale(15); s20=scale(20); s27=scale(27); s30=scale(30); s35=scale(35); s40=scale(40);
 s60=scale(60); s62=scale(62); s90=scale(90); s100=scale(100); s118=scale(118);
 s120=scale(120); s125=scale(125); s150=scale(150); s194=scale(194); s218=scale(218);
 s220=scale(220); s230=scale(230); s250=scale(250); s290=scale(290); s297=scale(297);
 s305=scale(305); s313=scale(313); s318=scale(318); s330=scale(330); s370=scale(370);
 s440=scale(440); s458=scale(458); s465=scale(465); s479=scale(479); s480=scale(480);
 s525=scale(525); s530=scale(530); s533=scale(533); s540=scale(540);
 // Scaled like the sN fields, under its own name.
 font18=scale(18);
}

private int scale(int n)
{
 // Rounds to nearest: at sfactor 1.5, scale(3) gives 5.
 return (int)Math.round(n*sfactor);
}

public void reset()
{
 time=0;
}

public void increment()
{
 // Adding dtime each frame makes time equal frames times dtime only up to rounding.
 time+=dtime;
}
}
