/*
 * A 10-px magenta dot that moves and bounces until a smiley claims it through setDestination. From
 * then on it steers toward that smiley's centre, marks the smiley dead once inside its box, and
 * draws a fading trail from a 50-slot ring buffer of recent centres. power falls by one per move,
 * and once it is zero or below the fireball detaches from its smiley.
 */
package de.dorteren.koehr001;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Fireball extends GeometricObject {
	
	public Fireball(double h, double w, Vertex pos, Vertex m) {
		super(h, w, pos, m);
		
		//initialize tails to null
		for(int i = 0; i < this.tail.length; i++) {
			this.tail[i] = null;
		}
	}

	@Override
	public void PaintMeTo(Graphics g) {
		// draw the fading tail
		if(this.dest != null){
			Graphics2D g2 = (Graphics2D) g;
			// Segments run from oldest to newest starting at tailStart + 1, with opacity rising
			// from 0.1 by 0.5/49 per segment to about 0.6.
			float alphaStep = 0.5f / (this.tail.length - 1);
			float alpha = 0f;
			g.setColor(Color.WHITE);
			for(int i = this.tailStart + 1; i < this.tail.length + this.tailStart; i++) {
				if(this.tail[i % this.tail.length] != null && this.tail[(i+1) % this.tail.length] != null){
					g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alphaStep*(alpha++) + 0.1f));
					g2.drawLine(	(int)this.tail[i % this.tail.length].x,
									(int)this.tail[i % this.tail.length].y,
									(int)this.tail[(i + 1) % this.tail.length].x,
									(int)this.tail[(i + 1) % this.tail.length].y);
				}
			}
			// Restores full opacity for the dot and for later drawing on the same Graphics.
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
		}
		g.setColor(Color.MAGENTA);
		g.fillOval((int)this.position.x, (int)this.position.y, 10, 10);
	}

	@Override
	public void move(Dimension dim) {
		// An unlocked fireball only counts down countToLock; steering starts once it is locked.
		if(this.countToLock > 0 && !this.locked) {
			this.countToLock--;
		}else if(this.dest != null && this.locked){
			if(this.dest.hasWithin(this.position)) {
				this.dest.death = true;
				this.hitSmiley = true;
				// power 0 makes the detach below run on this move, and power stays at or below
				// zero afterwards.
				this.power = 0;
				System.out.println("Fireball hits Smiley");
			}else{
				//where to find the target at all?
				this.destinationPos = this.dest.position;
				//move towards the target
				this.toMove.x += (this.destinationPos.x + this.dest.width/2 > this.position.x)? (this.toMove.x > 10 ? 0 : 1) : (this.toMove.x < -10?0:-1);
				this.toMove.y += (this.destinationPos.y + this.dest.height/2 > this.position.y)? (this.toMove.y > 10 ? 0 : 1) : (this.toMove.y < -10?0:-1);
			}
		}
		
		if(this.hitSmiley) {
			this.toMove = new Vertex(0,0);
		}
		if(this.power <= 0) {
			if(this.dest != null)
				this.dest.setFireball(null);
		}
		
		//setting the trail of the fireball
		if(this.dest != null) {
			this.tailStart++;
			if(this.tailStart == this.tail.length)
				this.tailStart = 0;
			this.tail[this.tailStart] = this.position.add(this.width / 2, this.height / 2);
		}
		
		this.power--;
		Vertex newPos = position.add(toMove);
		if(newPos.x <= 0 || newPos.x + width >= dim.getWidth()) {toMove.x *= -1;}
		if(newPos.y <= 50 || newPos.y + height >= dim.getHeight()) {toMove.y *= -1;}
		position = position.add(toMove);
		
	}
	
	public void setDestination(Smiley s) {
		this.dest = s;
		this.locked = true;
	}
	
	Smiley dest = null;
	int countToLock = 10;
	int power = 170;
	Vertex destinationPos = null;
	boolean locked = false;
	boolean hitSmiley = false;
	Vertex[] tail = new Vertex[50];
	int tailStart = 0;

}
