public class delayed_magnets extends BApplet {
  magnet [] magnets;
  float molti;
  
  void setup() 
  {   
    int border = 24;
    // setup array of magnets
    float h_between_magnet_centers = 12;
    // Hexagonal row spacing: 12 * sqrt(0.75) ≈ 10.39 px.
    float v_between_magnet_centers = sqrt(3/4f)*h_between_magnet_centers ;
    int hm = 40; // number of horizontal magnet centers
    int vm = 46; // number of vertical magnet centers

    int l = 10; // magnet line length    
    magnets = new magnet[vm*hm];
    // Prints the vertical and horizontal extents including borders, 515 and 516 for these
    // constants, which the size() call below matches.
    println(((int)((vm-1)*v_between_magnet_centers)+border*2) + "   " + ((int)((hm-1)*h_between_magnet_centers)+border*2));
    size(515, 516);
    framerate(30);
    int i = 0;
    for (int y=0; y<vm; y++) {
      for (int x=0; x<hm; x++) {
        // every other row is shifted by half the horizontal spacing
        int x_mag_center = (int)(h_between_magnet_centers*x) + (int)(h_between_magnet_centers/2)*(y%2-1) + border;
        int y_mag_center = (int)(v_between_magnet_centers*y) + border;
        magnets[i] = new magnet(x_mag_center, y_mag_center, l);
        i++;
      }
    }
  }

  void loop() {
    if (mousePressed) molti = molti + .001f;
    else molti = max(0, molti-.002f);

    // draw all magnets
    background(255, 255, 255);
    stroke(0);
    for (int i=0; i<magnets.length; i++) {
      magnets[i].step();
    }
  }

  // class to represent one magnet
  class magnet {
    int l;
    float x1, y1, 
    x2, y2;
    float m2 = 0; // smoothed distance to cursor
    float damp = .06f; // value lerp factor.  use smaller values for more delay 
    float mdamp = .02f; // damp factor for state m2
    magnet(int x, int y, int init_l) {
      x1 = x; 
      y1 = y; 
      x2 = x1; 
      y2 = y1;
      l = init_l;
    }
    void step() {
      float dx = mouseX-x1;
      float dy = mouseY-y1;
      float d = sqrt(dx*dx+dy*dy);
      float newx2, newy2;
      // A cursor exactly on the centre (d == 0) falls to the d < l branch, so the division only
      // runs when d > l.
      if (d> l) {
        newx2 = x1 + dx/d*l;
        newy2 = y1 + dy/d*l;
      } 
      else if (d< l) {
        newx2 = x1 + dx;
        newy2 = y1 + dy;
      } 
      else {
        newx2 = x1;  
        newy2 = y1;
      }
      x2 = x2 + (newx2 - x2)*damp;
      y2 = y2 + (newy2 - y2)*damp;
      m2 = m2 + (d - m2)*mdamp;
      // Weight is 0 whenever molti has decayed to 0.
      strokeWeight(sin(m2*molti)*3);
      line(x1, y1, x2, y2);
    }
  }
}
