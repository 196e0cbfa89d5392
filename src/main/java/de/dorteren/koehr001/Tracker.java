/*
 * Loads classpath images through a MediaTracker and lets this thread wait until they finish.
 * loadImgs must be called before run, zeige_status or the getters, because it creates the tracker
 * and the array. Every image uses tracker ID 0, so waiting and status checks cover the whole set.
 */
package de.dorteren.koehr001;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class Tracker extends Thread {
  private Image[] img;
  private MediaTracker tracker;
  private Component comp;
  
  public Tracker(Component _comp){
        comp=_comp;
  }
	public void loadImgs(String[] list){
		tracker=new MediaTracker(comp);
		img=new Image[list.length];

		for (int i=0; i<list.length; i++){
			img[i]=Toolkit.getDefaultToolkit().getImage(getClass().getResource(list[i]));
			tracker.addImage(img[i], 0);
		}
	}
  public void run(){
    try {
      // Blocks until every ID-0 image has finished, failed or been aborted. An interrupt ends the
      // wait silently.
      tracker.waitForID(0);
    }
    catch (InterruptedException e) {}
  }

  /**
   * Returns true once loading has ended, even with an abort or error, and false while loading or
   * before it starts. For example, a LOADING status prints a message and returns false.
   */
  public boolean zeige_status(){
    int status = tracker.statusID(0, false);
    if((status & MediaTracker.COMPLETE) != 0){
        System.out.println("Bild komplett geladen!");
        return true;
    }else if((status & MediaTracker.ABORTED) != 0){
        System.err.println("Bildladen abgebrochen!");
      return true;
    }else if((status & MediaTracker.ERRORED) != 0){
        System.err.println("Bildladen verursachte einen Fehler!");
      return true;
    }else if((status & MediaTracker.LOADING) != 0){
        System.err.println("Bildladen noch im Gange!");
		}
		return false;
	}
	public Image getImage(int idx){
		return img[idx];
	}
	public Image[] getImages(){
	  return img;
	}
}
