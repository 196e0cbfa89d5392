/*
 * Base for the game's boxes: position is the top-left corner, width and height give the extent,
 * and toMove is the step applied per move. hasWithin and touches test points and other boxes
 * inclusively, so shared edges count. move reverses a velocity component when the next step would
 * reach x ≤ 0, the right edge, y ≤ 50 or the bottom, then steps with the reversed value.
 */
package de.dorteren.koehr001;

import java.awt.Dimension;

public abstract class GeometricObject implements Paintable, MoveableObject {
		
	public double height;
	public double width;
	public Vertex position;
	public Vertex toMove;
	
	GeometricObject(double h, double w, Vertex pos, Vertex m){
		this.height = h;
		this.width = w;
		this.position = pos;
		this.toMove = m;
	}
	
	public boolean hasWithin(Vertex p) {
		if(	(this.position.x + this.width  >=  p.x && p.x >= this.position.x) &&
			(this.position.y + this.height >= p.y && p.y >= this.position.y)) {
			return true;
		}
		return false;
	}
	
	public boolean touches(GeometricObject that)
	{
	    double top1 = position.y;
	    double left1 = position.x;
	    double right1 = position.x+width;
	    double bottom1 = position.y+height;

	    double top2 = that.position.y;
	    double left2 = that.position.x;
	    double right2 = that.position.x+that.width;
	    double bottom2 = that.position.y+that.height;

	    if (   (top2 > bottom1)
	        || (bottom2 < top1)
	        || (right2 < left1)
	        || (left2 > right1)
	    )
	        return false;
	    else
	        return true;
	}
	
	public String toString(){
		return "GeometricObject(" + height + "," + width + "," + position ;
	}

	@Override
	public void move(Dimension dim) {
		Vertex newPos = this.position.add(this.toMove);
		if(newPos.x <= 0 || newPos.x + width >= dim.getWidth()) {this.toMove.x *= -1;}
		if(newPos.y <= 50 || newPos.y + height >= dim.getHeight()) {this.toMove.y *= -1;}
		// Example: at x = 3 with a step of -5, the step becomes +5 and x ends at 8.
		this.position = this.position.add(this.toMove);
	}
}
