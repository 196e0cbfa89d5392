/*
 * Draws an enemy sprite from an image array at its position, and also draws its fireball once one
 * has been attached. Its point value is fixed by type in the constructor.
 */
package de.dorteren.koehr001;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * gegnerisches Enemy 
 * tritt in unterschiedlichen Stärken auf
 */
public class Smiley extends GeometricObject{
	/**
	 * The constructor replaces this array. imageindex selects the frame to draw and must stay
	 * within its bounds.
	 */
	Image[] imagearray=new Image[3];
	int imageindex=0;
	int score;
	ImageObserver observer;
	Fireball fireball=null;
	boolean death=false;
	

	
	Smiley(Image[] _imagearray,int height, int width, Vertex pos, Vertex m, int type, ImageObserver observer){
		super(height,width,pos,m);
		this.observer=observer;
		this.imagearray=_imagearray;
		//schwierigkeitsgrad
		switch(type){
			// Type 0 scores 100, type 1 scores 50 and type 2 scores 25. Any other type leaves
			// score at 0.
			case 0: score=100; break;
			case 1: score=50; break;
			case 2: score=25; break;
		}
	}

	


	public void PaintMeTo(Graphics g){
		
		
		g.drawImage(imagearray[imageindex],(int)position.x,(int)position.y,observer);
		if (fireball!=null)fireball.PaintMeTo(g);
		
	}
	
	//bringe gegner System zum schiessen
	public void setFireball(Fireball f){
		fireball=f;
	}
        public void setImageindex(int imageindex) {
            this.imageindex = imageindex;
        }
        
	
}
