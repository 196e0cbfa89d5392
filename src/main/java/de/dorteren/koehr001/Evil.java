/*
 * A 50x50 image that chases the cursor, stepping 4 px per axis on each move toward the point that
 * would put the cursor at its centre, and bouncing back at the panel edges or the score bar.
 */
package de.dorteren.koehr001;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

public class Evil extends GeometricObject {
	
	private Image img;
	private ImageObserver observer;

	public Evil(double h, double w, Vertex pos, Vertex m, Image _img, ImageObserver _observer) {
		super(h, w, pos, m);
		
		this.img = _img;
		this.observer = _observer;
	}
	
	public void move(Vertex mousePos, Dimension dim) {
		// The stored speed is ignored; e.g. a cursor 10 px left of that point gives -4 on x.
		toMove = new Vertex((mousePos.x - width/2 > position.x)?4:-4,(mousePos.y - height/2 > position.y)?4:-4);
		Vertex newPos = position.add(toMove);
		if(newPos.x <= 0 || newPos.x + width >= dim.getWidth()) {toMove.x *= -1;}
		if(newPos.y <= 50 || newPos.y + height >= dim.getHeight()) {toMove.y *= -1;}
		position = position.add(toMove);
		
	}
	
	@Override
	public void PaintMeTo(Graphics g) {
		g.drawImage(this.img, (int)position.x, (int)position.y, this.observer);
		
	}

}
