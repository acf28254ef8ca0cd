/*
 * Tests the delayed_magnets sketch by running it once in a shared PApplet, then setting the mouse
 * fields and waiting a number of frames before checking size, magnet positions and molti.
 */
import static org.junit.Assert.*;
import org.junit.*;
import processing.core.PApplet;

public class delayed_magnetsTest {
  static delayed_magnets s = new delayed_magnets();
  static PApplet p = s.p;

  @BeforeClass public static void run() throws Exception {
    PApplet.runSketch(new String[] {"delayed_magnets"}, p);
    // Waiting two frames lets setup and a first draw finish before any test reads state.
    move(0, 0, false, 2);
  }

  // a dead animation fails here
  static void move(int x, int y, boolean down, int n) throws Exception {
    p.mouseX = x; p.mouseY = y; p.mousePressed = down;
    // Polls every 20 ms until n more frames pass, so 500 polls give about ten seconds.
    for (int end = p.frameCount + n, t = 0; p.frameCount < end; t++) {
      assertTrue(t < 500);
      Thread.sleep(20);
    }
  }

  @Test public void start() {
    assertEquals(515, p.width);
    assertEquals(516, p.height);
    assertEquals(1840, s.magnets.length);
    assertEquals(-1, p.get(1, 1)); // white
  }

  @Test public void follow() throws Exception {
    delayed_magnets.magnet m = s.magnets[0]; // centre 18, 24
    move(400, 24, false, 80); // far
    // The far cursor leaves x2 at 28, ten pixels right of the centre.
    assertEquals(28, m.x2, .5);
    move(21, 28, false, 80); // near
    assertEquals(21, m.x2, .5);
    assertEquals(28, m.y2, .5);
    move(18, 24, false, 80); // on the centre
    assertEquals(18, m.x2, .5);
  }

  @Test public void press() throws Exception {
    move(200, 200, true, 60);
    assertTrue(s.molti > .05); // grows
    move(200, 200, false, 60);
    // A tolerance of 0 demands exactly 0.
    assertEquals(0, s.molti, 0); // faded, not below 0
  }
}
