/*
 * Holds a 2D point or vector with double coordinates. add and sub return a new Vertex and leave
 * this one unchanged, while toAdd and toSub change this one in place. For example, (1,2).add(3,4)
 * returns a new (4,6), while toAdd(3,4) turns (1,2) itself into (4,6).
 */
package de.dorteren.koehr001;

//class which will be used to store a position in pixels or even a vector
public class Vertex
{
  /**
   * The fields are package-visible and mutable, so other classes can move a shared Vertex
   * directly.
   */
  double x,y;
  public Vertex( double a, double b)
    { x=a; y=b; }
  public Vertex add(final Vertex point)
    { return new Vertex(x+point.x, y+point.y); }
  public Vertex add(final double a, final double b)
    { return add(new Vertex(a,b)); }
  public void toAdd(final double a, final double b)
    { x+=a; y+=b; }
  public void toAdd(final Vertex point)
    { x+=point.x; y+=point.y; }
  public Vertex sub(final Vertex point)
    { return new Vertex(x-point.x, y-point.y); }
  public Vertex sub(final double a, final double b)
    { return sub(new Vertex(a,b)); }
  public void toSub(final double a, final double b)
    { x-=a; y-=b; }
  public void toSub(final Vertex point)
    { x-=point.x; y-=point.y; }
  /**
   * Euclidean distance to point: (0,0) to (3,4) gives 5.
   */
  public double distance(final Vertex point)
    { return (Math.sqrt((x-point.x)*(x-point.x)+(y-point.y)*(y-point.y))); } 
  /**
   * Wraps the coordinates in a temporary Vertex and reuses the Euclidean formula.
   */
  public double distance(final double a, final double b)
    { return distance(new Vertex(a,b)); } 
  public String toString()
    { return new StringBuilder("Vertex(").append(x).append(",").append(y).append(")").toString(); }
    
}
