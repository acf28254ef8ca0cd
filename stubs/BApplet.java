// Stand-in for the alpha-era Processing BApplet, which no registry serves:
// it hands each call of the sketch on to Processing core 4's PApplet.
import processing.core.PApplet;

public class BApplet {
  int mouseX, mouseY;
  boolean mousePressed;
  PApplet p = new PApplet() {
    public void setup() { BApplet.this.setup(); }
    public void draw() {
      BApplet.this.mouseX = mouseX;
      BApplet.this.mouseY = mouseY;
      BApplet.this.mousePressed = mousePressed;
      BApplet.this.loop();
    }
  };

  void setup() {}
  void loop() {}
  void size(int w, int h) { p.windowResize(w, h); }
  void framerate(float f) { p.frameRate(f); }
  void background(int r, int g, int b) { p.background(r, g, b); }
  void stroke(int c) { p.stroke(c); }
  // Java2D throws on a negative weight: 0 is the thinnest line
  void strokeWeight(float w) { p.strokeWeight(max(0, w)); }
  void line(float a, float b, float c, float d) { p.line(a, b, c, d); }
  float sqrt(float a) { return PApplet.sqrt(a); }
  float sin(float a) { return PApplet.sin(a); }
  float max(float a, float b) { return PApplet.max(a, b); }
  void println(String s) { PApplet.println(s); }

  // the start: args[0] names the sketch's class
  public static void main(String[] args) throws Exception {
    PApplet.runSketch(args, ((BApplet) Class.forName(args[0]).getConstructor().newInstance()).p);
  }
}
