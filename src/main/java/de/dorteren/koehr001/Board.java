/*
 * Runs a Swing mouse game. The constructor waits for all images to load, fills the first level
 * with smileys and opens the frame; after that a 50 ms timer calls moveObjects and timeout on each
 * tick unless paused. A click either removes the smiley under the cursor or counts as a miss, and
 * misses spawn Evil chasers. A pink target, once clicked, releases bursts of fireballs that home
 * in on smileys. All lists, counters and the cursor position live in fields that the timer, the
 * mouse listeners and paintComponent read and write, and initLevel relies on the images already
 * being loaded.
 */
package de.dorteren.koehr001;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Board extends JPanel {
	
	JFrame f;
	Timer t;
	Image bg;
	List<Smiley> smileys = new LinkedList<Smiley>();
	List<Fireball> fireballs = new LinkedList<Fireball>();
	/**
	 * Pink target state: pinkyRebirth counts ticks until it appears and is set to -1 afterwards,
	 * pinkyDeath records a hit on it, and pinkySpecialFire counts ticks after that hit.
	 */
	Smiley pinky = null;
	int pinkyRebirth;
	boolean pinkyDeath = false;
	int pinkySpecialFire = 300;
	
	int level = 1;
	
	/**
	 * Cursor position in panel terms: the listeners sit on the frame, so frame coordinates are
	 * shifted by 5 and 55 before they are stored.
	 */
	Vertex MousePos = new Vertex(0,0);
	Vertex elePos = new Vertex(0,0);
	
	Tracker tracker = new Tracker(this);
	
	int lives = 3;
	/**
	 * Ticks left in the level; at 50 ms per tick, 400 gives 20 seconds, shown on screen as
	 * timelimit/20.
	 */
	int timelimit = 400;
	
	boolean pause = false;
	
	/**
	 * Misses left before the next Evil spawns; reset to 3 after each spawn.
	 */
	int countToEvil = 3;
	
	List<Evil> evilList = new LinkedList<Evil>();
	
	int points = 0;
	
	boolean antilaising = true;
	
	/**
	 * loadImagesWithTracker must run first, because initLevel takes the smiley images from the
	 * tracker.
	 */
	public Board() {
		
		this.loadImagesWithTracker();
		// Math.random()*1000 lies in 0..999, so the remainder gives 0..599 ticks; e.g. 750 becomes
		// 150 ticks, or 7.5 s before the pink target appears.
		this.pinkyRebirth = ((int)(Math.random()*1000) % 600);
		this.initLevel();
		this.createFrame();
		this.repaint();
		
	}
	
	public void menuNewGame() {
		this.level = 1;
		this.lives = 3;
		this.points = 0;
		this.initLevel();
	}
	
	public void menuPause() {
		this.pause = !this.pause;
	}
	
	public void menuAntilaising(boolean set) {
		this.antilaising = set;
	}
	
	/**
	 * Image positions follow the order added here: background at 0, the nine smiley faces at 1..9
	 * (three per type), pink target at 10 and Evil at 11. Every getImage index in this class
	 * depends on that order.
	 */
	private void loadImagesWithTracker() {
		List<String> imgStr = new ArrayList<String>();
		//Hintergrund
		imgStr.add("/de/dorteren/koehr001/bg.jpg");
		//Smileys
		for(int i = 0; i <3; i++) {
			for(int j = 0; j < 3; j++) {
				imgStr.add("/de/dorteren/koehr001/smiley"+i+"_"+j+".png");
			}
		}
		//PinkyBitches
		imgStr.add("/de/dorteren/koehr001/pinky.png");
		//Evil
		imgStr.add("/de/dorteren/koehr001/evil.png");
		
		
		tracker.loadImgs(imgStr.toArray(new String[imgStr.size()]));
		tracker.start();
		
		// Blocks the caller, checking once per second until tracker.zeige_status returns true, so
		// startup takes at least one second.
		while(true){
			try{
				Thread.sleep(1000);
			}catch(Exception e){
				System.out.print(e);
			}
			if(tracker.zeige_status())
				break;
		}
      
		this.bg = this.tracker.getImage(0);
		
	}
	

	private void createFrame() {
		
		this.f = new JFrame("Mara's kleines Spielchen");
	      f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	      // The 1000x700 size matches the ranges used for random spawn positions.
	      setPreferredSize(new Dimension(1000, 700));
	      
	  
	      //Menu 
	      f.setJMenuBar(new Menue(this));
	      
	      f.add(this);
	      
	      
	      f.addMouseMotionListener(new MouseMotionListener() {

				@Override
				public void mouseDragged(MouseEvent e) {
					
				}

				@Override
				public void mouseMoved(MouseEvent e) {
					
					// Same offset as in mousePressed, so hover faces and hit tests use the same
					// point.
					MousePos.x = e.getX() - 5; 
					MousePos.y = e.getY() - 55;
					
					
				}
	    	  
			});
	      
	      f.addMouseListener(new MouseAdapter() {

	    	  
				public void mousePressed(MouseEvent e) {
					// A click also updates the position; while paused it is not used for shooting.
					MousePos = new Vertex(e.getX() - 5,e.getY() - 55);
					if(!Board.this.pause)
						Board.this.shootSmiley();
				}
	    	  
			});
	      
	      this.t = new Timer(50, new ActionListener() {
	      	@Override
	          public void actionPerformed(ActionEvent event) {
	      		// Lives start at 3 and the check is lives < 0, so the game ends on the fourth lost
	      		// life; the exit happens here rather than where the life is lost.
	      		if(Board.this.lives < 0) {
	      			JOptionPane.showMessageDialog(
	    					null,
	    					"Game Over\nDu hast "+Board.this.points+" Punkte gesammelt.",
	    					"Game Over",
	    					JOptionPane.PLAIN_MESSAGE);
	      			System.exit(42);
	      		}
	      		// While paused only repainting happens, so timelimit stops counting down.
	      		if(!Board.this.pause) {
		      		Board.this.moveObjects();
		      		Board.this.timeout();
	      		}else {
	      			Board.this.repaint();
	      		}
	      	}
	      });
	      
	      f.pack();
	      f.setVisible(true);
	      // Started once pack() has laid out the panel, so no tick moves objects in a 0x0 panel.
	      this.t.start();
	     
	}
	
	public void timeout() {
		// Only a timeout with smileys left costs a life. When that was the last life, the dialog
		// and restart are skipped and the next tick's game-over check exits.
		if(this.timelimit <= 0 && this.smileys.size() > 0) {
			this.lives--;
			if(this.lives >= 0) {
				JOptionPane.showMessageDialog(
						null,
						"Du warst zu langsam!",
						"Zeit ist rum",
						JOptionPane.PLAIN_MESSAGE);
				this.initLevel();
			}
		}
		// Runs every tick, including right after a restart, so a new level effectively starts at
		// 399.
		this.timelimit--;
		
	}
	
	private void generateSmileyList(int count) {
		
		// Resets the pink target, its fireball bursts and all fireballs. Smileys are appended, so
		// the caller must clear the list first.
		this.pinky = null;
		this.pinkyRebirth = ((int)(Math.random()*1000) % 600);
		this.pinkyDeath = false;
		this.pinkySpecialFire = 300;
		this.fireballs.clear();
		
		
		// Width and height for smiley types 0, 1 and 2.
		int[][] smileySize = {{25,25},{49,50},{79,80}};
	
		for(int i = 0; i < count; i++) {
			// Type is 0..2, x is 0..899 and y is 50..599, keeping spawns off the 50-px score bar;
			// speeds are 1..8 on each axis.
			int randtype = (int)(Math.random()*1000 % 3);
			int randposx = (int)(Math.random()*1000 % (1000-100));
			int randposy = (int)(Math.random()*1000 % (700-150)) + 50;
			int randspeedx = (int)(Math.random()*1000 % 8)+1;
			int randspeedy = (int)(Math.random()*1000 % 8)+1;
			// Type t uses images 3t+1 to 3t+3; e.g. type 2 takes positions 7, 8 and 9.
			Image[] img = {this.tracker.getImage(randtype*3+1),
					this.tracker.getImage(randtype*3+2),
					this.tracker.getImage(randtype*3+3)};
			this.smileys.add(new Smiley(	img,
										smileySize[randtype][0],
										smileySize[randtype][1],
										new Vertex(randposx,randposy),
										new Vertex(randspeedx,randspeedy),
										randtype,
										this));

		}
		
	}
	
	
	/**
	 * Draws in layer order: background, score bar, smileys, fireballs, Evils, pink target and
	 * finally the cursor dot, so later items cover earlier ones.
	 */
	public void paintComponent(Graphics g) {
      super.paintComponent(g);  // paint background
      Graphics2D g2 = (Graphics2D) g;
      
      
      if(this.antilaising) {
    	//lets make things anti-alias
	      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                          RenderingHints.VALUE_ANTIALIAS_ON);
      }
      
      // paint background image
      g2.drawImage(this.bg, 0, 0, this);
      
      
      
      //draw scoring bar
      g2.setColor(Color.MAGENTA);
      // A 55-px magenta strip under a 50-px black one leaves a 5-px line; moving objects bounce
      // off y = 50.
      g2.fillRect(0, 0, (int)this.getSize().getWidth(), 55);
      g2.setColor(Color.BLACK);
      g2.fillRect(0, 0, (int)this.getSize().getWidth(), 50);
      g2.setColor(Color.MAGENTA);
      
      Font gameFont = null;
      // The font is read from the resource on every repaint; if that fails, the default font
      // stays.
      try(InputStream fontStream = this.getClass().getResourceAsStream("/de/dorteren/koehr001/opiated.ttf")){
    	  gameFont = Font.createFont(Font.TRUETYPE_FONT, fontStream);
      }catch(Exception e) {
    	  //keep the default font
      }
      if(gameFont != null)
    	  g2.setFont(gameFont.deriveFont(Font.PLAIN,25));
      
      
      //LIVES
      g2.drawString("LIVES",60,39);
      g2.drawString(""+this.lives,10,39);
      
      //Time
      g2.drawString("TIME",280,39);
      // Converts ticks to seconds: 400 shows 20, and 19 shows 0.
      g2.drawString(""+(this.timelimit/20),390,39);
      
      //POINTS
      g2.drawString("POINTS",650,39);
      g2.drawString(""+this.points,820,39);
      
      
      
      
      for(Smiley element: this.smileys) {
			element.PaintMeTo(g);
		}
      
      for(Fireball element: this.fireballs) {
			element.PaintMeTo(g);
		}
      
      for(Evil evil: this.evilList) {
    	  evil.PaintMeTo(g);
      }
      
      if(this.pinky != null) {
    	  this.pinky.PaintMeTo(g);
      }
      
      g.setColor(Color.WHITE);
      // The cursor is a 10-px white dot with its top-left corner at MousePos.
      g.fillOval((int)MousePos.x, (int)MousePos.y, 10, 10);
    }
	
	
	/**
	 * Step order per tick: pink target, smileys with fireball locking, free fireballs, faces,
	 * repaint, Evil collision, level completion, then Evil movement. remIndices is shared by both
	 * removal passes, and each pass clears it afterwards.
	 */
	public void moveObjects() {
		
		//List containing indices of elements to remove from lists
		List<Integer> remIndices = new LinkedList<Integer>();
		
		//Let Bitches go crazy
		this.pinkyMove();
		
		//move all Smileys and interact with Fireballs
		this.moveAndLockSmiley(remIndices);
		
		//move Fireballs
		this.moveFireballs(remIndices);
		
		//what kind of face does smiley have
		this.changeSmiley(this.MousePos);
		
		this.repaint();
		
		//Are you dead by evil?
		this.deadByEvil();

		// After level 3 the dialog is skipped, and initLevel shows the final message and exits.
		if(this.smileys.isEmpty()) {
			this.level++;
			if(this.level < 4)
				JOptionPane.showMessageDialog(
						null,
						"Super!!! Du bist der Held!!! Weiter zum naechsten Level!",
						"Level geschafft! ",
						JOptionPane.PLAIN_MESSAGE);
			this.initLevel();
			
		}
		
		//If we have EVILLSMILEYS we need to move them
		if(!this.evilList.isEmpty()) {
			for(Evil evil : this.evilList) {
				evil.move(this.MousePos, this.getSize());
			}
		}
		
	}


	/**
	 * Drops free fireballs whose power is below zero, and every locked one. A locked fireball is
	 * moved by its smiley in moveAndLockSmiley instead, so keeping it here would move it twice per
	 * tick.
	 */
	private void moveFireballs(List<Integer> remFire) {
		for(int f = 0; f < this.fireballs.size(); f++) {
			if(this.fireballs.get(f).locked == false) {
				if(this.fireballs.get(f).power < 0) {
					remFire.add(f);
				}else {
					this.fireballs.get(f).move(this.getSize());
				}
			}else {
				remFire.add(f);
			}
		}
		
		//remove from the back so the remaining indices stay valid
		Collections.reverse(remFire);
		// i is unboxed, so remove(int) deletes by index rather than by value.
		for(int i : remFire) {
			if(i < this.fireballs.size())
				this.fireballs.remove(i);
		}
		remFire.clear();
	}


	private void moveAndLockSmiley(List<Integer> remSmiley) {
		for(int i = 0; i < this.smileys.size(); i++){
			this.smileys.get(i).move(this.getSize());
			// A smiley without a fireball claims the first unlocked one within 150 px.
			// setDestination locks it, so the next moveFireballs pass drops it from the list and
			// only the smiley moves it from then on.
			if(this.smileys.get(i).fireball == null){
				for(Fireball f : this.fireballs) {
					if(f.position.distance(this.smileys.get(i).position) < 150 && f.locked == false) {
						f.setDestination(this.smileys.get(i));
						this.smileys.get(i).setFireball(f);
						break;
					}
				}
			}else {
				this.smileys.get(i).fireball.move(this.getSize());
			}
			// death is set by Fireball.move once the fireball reaches the smiley's box.
			if(this.smileys.get(i).death) {
				remSmiley.add(i);
			}
		}
		
		//remove from the back so the remaining indices stay valid
		Collections.reverse(remSmiley);
		for(int r : remSmiley) {
			if(r < this.smileys.size())
				this.smileys.remove(r);
		}
		remSmiley.clear();
	}


	private void pinkyMove() {
		 // The countdown reaches 0 only once; setting -1 afterwards stops both branches, so at
		 // most one pink target appears per level.
		 if(this.pinkyRebirth == 0 && !this.pinkyDeath && this.pinky == null) {
			 this.createPinky();
			 this.pinkyRebirth = -1;
		 }else if(this.pinkyRebirth > 0){
			 this.pinkyRebirth--;
		 }
		 // After the hit, pinkySpecialFire falls from 300, and each multiple of 20 down to 0
		 // releases three fireballs at the cursor. That gives 16 bursts (48 fireballs), the first
		 // on the tick after the hit.
		 if(this.pinkySpecialFire % 20 == 0 && this.pinkySpecialFire >= 0 && this.pinkyDeath) {
			 for(int i = 0; i < 3; i++) {
				 // Each speed component is 1..5 with a random sign.
				 double speedX = ( ( (int)(Math.random()*1000 % 5)+1 ) * ( (Math.random()*1000 > 500 ? -1 : 1 ) ) );
				 double speedY = ( ( (int)(Math.random()*1000 % 5)+1 ) * ( (Math.random()*1000 > 500 ? -1 : 1 ) ) );
				 this.fireballs.add(	new Fireball(	10,
						 										10,
						 										this.MousePos, 
						 										new Vertex(speedX, speedY)));
			 }
			 
		 }
		 
		 if(this.pinky != null) {
			 this.pinky.move(this.getSize());
		 }
		 
		 if(this.pinkyDeath) {
			 this.pinkySpecialFire--;
		 }
	}

	private void createPinky() {
		int randtype = (int)(Math.random()*1000 % 3);
		int randposx = (int)(Math.random()*1000 % (1000-100));
		int randposy = (int)(Math.random()*1000 % (700-150)) + 50;
		int randspeedx = (int)(Math.random()*1000 % 8)+1;
		int randspeedy = (int)(Math.random()*1000 % 8)+1;
		// All three face slots hold image 10, the pink target.
		Image[] img = {this.tracker.getImage(10),
				this.tracker.getImage(10),
				this.tracker.getImage(10)};
		this.pinky = new Smiley(img,25,25,new Vertex(randposx,randposy),new Vertex(randspeedx,randspeedy), randtype, this);
	}


	public void changeSmiley(Vertex MousePos) {
		for(Smiley element: this.smileys) {
			// Picks the face by cursor distance to the smiley centre: at most 50 px gives face 2,
			// at most 100 px face 1, otherwise face 0; e.g. 75 px gives face 1.
			double distance =  MousePos.distance(element.position.add( element.width/2, element.height/2 ));
			element.setImageindex((distance <= 50)?2:(distance <= 100)?1:0);
		}
	}
	
	public void shootSmiley() {
		int toRemove = -1;
		for(int i = 0; i < this.smileys.size(); i++) {
			double distance =  MousePos.distance(this.smileys.get(i).position.add( this.smileys.get(i).width/2, this.smileys.get(i).height/2 ));
			// A hit means the cursor is within half the width plus 15 px of the centre, e.g. 24.5
			// + 15 = 39.5 px for the 49-wide type. When smileys overlap, the last one in the list
			// wins.
			toRemove = (distance <= (this.smileys.get(i).width/2) + 15) ? i : toRemove;
		}
		
		//did we hit the pinky?
		if(this.pinky != null) {
			double distance =  MousePos.distance(this.pinky.position.add( this.pinky.width/2, this.pinky.height/2 ));
			// The pink target is checked separately and leaves toRemove untouched, so a click on
			// it alone still counts as a miss.
			if(distance <= (this.pinky.width/2) + 15) {
				this.pinkyDeath = true;
				this.pinky = null;
			}
		}
		
		if(toRemove != -1){
			Smiley smile = this.smileys.get(toRemove);
			this.elePos.x = smile.position.x + smile.width / 2;
			this.elePos.y = smile.position.y + smile.width / 2;
			this.points += smile.score;
			this.smileys.remove(toRemove);
		}
		
		//Otherwise we creat Evil 
		if(toRemove == -1) {
			this.initEvil();
		}
	}
	
	private void deadByEvil() {
		boolean dead = false;
		for(Evil evil : this.evilList) {
			// Contact means the cursor is within 25 px of the Evil's centre. The life is lost and
			// the same level restarts; game over is left to the timer check.
			if(this.MousePos.distance(evil.position.add(evil.width / 2, evil.height / 2)) <= 25) {
				dead = true;
			}
		}
		
		if(dead) {
			JOptionPane.showMessageDialog(
					null,
					"Da hat dich Wohl ein Evil-Smiley erwischt!",
					"Evil",
					JOptionPane.PLAIN_MESSAGE);
			this.lives--;
			this.initLevel();
		}
	}

	private void initEvil() {
		this.countToEvil--;
		// Every third miss spawns a 50x50 Evil with image 11 at a random spot below the score bar.
		if(this.countToEvil <= 0) {
			int randposx = (int)(Math.random()*1000 % (1000-100));
			int randposy = (int)(Math.random()*1000 % (700-150)) + 50;
			this.evilList.add(new Evil(	50,
										50,
										new Vertex(randposx, randposy),
										new Vertex(1, 1),
										this.tracker.getImage(11),
										this)); 
			this.countToEvil = 3;
		}
	}

	public void initLevel() {
		// Smileys and Evils are cleared here, while fireballs and the pink target are reset inside
		// generateSmileyList.
		this.evilList.clear();
		this.smileys.clear();
		this.timelimit = 400;
		
		// Levels 1 to 3 hold 10, 20 and 30 smileys; any other level ends the program after a final
		// dialog.
		switch(this.level) {
			case 1:
				this.generateSmileyList(10);
				break;
			case 2:
				this.generateSmileyList(20);
				break;
			case 3:
				this.generateSmileyList(30);
				break;
			default:
				JOptionPane.showMessageDialog(
						null,
						"Super! Du hast es komplett geschafft!",
						"Game over! ",
						JOptionPane.PLAIN_MESSAGE);
				System.exit(-1);
			
		}
		
	}

	public static void main(String[] args) {
		new Board();
	}
	
}
