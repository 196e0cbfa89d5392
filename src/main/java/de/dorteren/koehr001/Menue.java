/*
 * Builds the game's menu bar with Menu, Options and Help menus, and sends each click on an action
 * item to the Board passed to the constructor. Every action item registers this instance as its
 * listener, and actionPerformed picks a Board call by the item's action command. No command is set
 * explicitly, so the command is the item's text, and changing a text changes which branch runs.
 * The Help dialogs pause the game while they are open and resume it only if it was running before.
 */
package de.dorteren.koehr001;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class Menue extends JMenuBar implements ActionListener {

  /** Creates a new instance of Menue */
  public Menue(Board _b) {
    // The board is stored before initComponents so it is set before any listener that uses it is
    // registered.
    b = _b;
    initComponents();
  }
  /**
   * Compares the command against fixed strings in turn. Every command is printed first, and one
   * that matches no branch is only printed.
   */
  public void actionPerformed(ActionEvent e) {
    System.out.println(e.getActionCommand());
    // Ends the JVM at once with status 42, without calling the board first.
    if (e.getActionCommand().equals("Quit")) {System.exit(42);}
    else if (e.getActionCommand().equals("Pause")) {
	b.menuPause();
    }
    else if (e.getActionCommand().equals("New Game")) {
	b.menuNewGame();
    }
    else if (e.getActionCommand().equals("on")) {
	// "on" and "off" are the radio items' texts, and each passes its matching flag to the board.
	b.menuAntilaising(true);
    }
    else if (e.getActionCommand().equals("off")) {
	b.menuAntilaising(false);
    }
    else if(e.getActionCommand().equals("About")) {
      // The pause flag is read before the dialog opens, so menuPause is called either twice around
      // the dialog or not at all.
      boolean wasPaused = b.pause;
      if(!wasPaused){b.menuPause();} //Spiel wird pausiert bei öffnen des Dialogfensters
      // A null parent makes JOptionPane place the dialog on the screen rather than over a
      // component.
      JOptionPane.showMessageDialog(null,"Autor: Max Beispiel\nMatrikel-Nr.: 000000","About",JOptionPane.PLAIN_MESSAGE);
      // showMessageDialog blocks until the dialog is closed, so this runs only after it is
      // dismissed; a game the user had paused stays paused.
      if(!wasPaused){b.menuPause();}
    }

    else if(e.getActionCommand().equals("Instructions")) {
      // Uses the same pause pattern as About. The \n breaks in the message become separate lines
      // in the dialog.
      boolean wasPaused = b.pause;
      if(!wasPaused){b.menuPause();} //Spiel wird pausiert bei öffnen des Dialogfensters
      JOptionPane.showMessageDialog(null,"Klicke auf einen Smiley, um ihn abzuschiessen:\nkleine bringen 100, mittlere 50, grosse 25 Punkte.\nSchiesse alle ab, bevor die Zeit um ist, sonst verlierst du ein Leben.\nJeder dritte Fehlschuss bringt einen Evil-Smiley, der dich jagt;\nerwischt er dich, kostet das ein Leben.\nTriffst du Pinky, jagen Feuerbaelle die Smileys.","Instructions",JOptionPane.PLAIN_MESSAGE);
      if(!wasPaused){b.menuPause();}
    }

    else if(e.getActionCommand().equals("Quote")) {
      // Uses the same pause pattern as About.
      boolean wasPaused = b.pause;
      if(!wasPaused){b.menuPause();} //Spiel wird pausiert bei öffnen des Dialogfensters
      JOptionPane.showMessageDialog(null,"blablabla","Quote",JOptionPane.PLAIN_MESSAGE);
      if(!wasPaused){b.menuPause();}
    }

  }
  /**
   * All items are created when the fields are initialised, so initComponents only configures them
   * and adds them to the bar.
   */
  private JMenuItem Instructions = new JMenuItem();
  private JMenu menu = new JMenu();
  private JMenuItem about = new JMenuItem();
  private JMenu antilaising = new JMenu();
  private ButtonGroup antilaisinggroup = new ButtonGroup();
  private JMenu difficulty = new JMenu();
  private ButtonGroup difficultygroup = new ButtonGroup();
  private JRadioButtonMenuItem easy = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem hard = new JRadioButtonMenuItem();
  private JMenu info = new JMenu();
  private JSeparator jSeparator1 = new JSeparator();
  private JRadioButtonMenuItem medium = new JRadioButtonMenuItem();
  private JMenuItem newGame = new JMenuItem();
  private JRadioButtonMenuItem off = new JRadioButtonMenuItem();
  private JRadioButtonMenuItem on = new JRadioButtonMenuItem();
  private JMenu options = new JMenu();
  private JMenuItem pause = new JMenuItem();
  private JMenuItem quit = new JMenuItem();
  private JMenuItem quote = new JMenuItem();
  /**
   * The board that receives every menu action. It is set only by the constructor.
   */
  private Board b;
  private void initComponents() {
    
    // If no font loads, gameFont stays null and every item keeps its default font.
    Font gameFont = null;
    // Try-with-resources closes the stream after the font is created. Any exception thrown while
    // opening or parsing the font is swallowed by the empty catch.
    try(InputStream fontStream = getClass().getResourceAsStream("/de/dorteren/koehr001/opiated.ttf"))
    {
     gameFont = Font.createFont(Font.TRUETYPE_FONT, fontStream);
    }
    catch(Exception e)
    {}
    if (gameFont != null) // loading font worked ?
    {
      // Sizes follow the menu depth: 14pt for top-level menus, 12pt for their items and submenus,
      // and 10pt for the radio choices.
      menu.setFont(gameFont.deriveFont(Font.PLAIN, 14f));
      newGame.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      pause.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      quit.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      options.setFont(gameFont.deriveFont(Font.PLAIN, 14f));
      difficulty.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      medium.setFont(gameFont.deriveFont(Font.PLAIN, 10f));
      easy.setFont(gameFont.deriveFont(Font.PLAIN, 10f));
      hard.setFont(gameFont.deriveFont(Font.PLAIN, 10f));
      antilaising.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      on.setFont(gameFont.deriveFont(Font.PLAIN, 10f));
      off.setFont(gameFont.deriveFont(Font.PLAIN, 10f));
      info.setFont(gameFont.deriveFont(Font.PLAIN, 14f));
      about.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      Instructions.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
      quote.setFont(gameFont.deriveFont(Font.PLAIN, 12f));
    }
    
    // The same background colour (255, 0, 204) is set on the bar and on each item one by one.
    setBackground(new Color(255, 0, 204));
    setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,new Color(0, 0, 0),new Color(0, 0, 0),Color.black,Color.black));
    menu.setBackground(new Color(255, 0, 204));
    menu.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.black, Color.lightGray));
    menu.setText("Menu");
    menu.setContentAreaFilled(false);
    menu.setFocusTraversalPolicyProvider(true);
    menu.setRolloverEnabled(false);
    newGame.setBackground(new Color(255, 0, 204));
    newGame.setText("New Game");
    newGame.setBorderPainted(true);
    // Without this registration the item would show but do nothing.
    newGame.addActionListener(this);
    menu.add(newGame);
    pause.setBackground(new Color(255, 0, 204));
    pause.setText("Pause");
    pause.setBorderPainted(true);
    pause.addActionListener(this);
    menu.add(pause);
    jSeparator1.setBackground(new Color(255, 0, 204));
    jSeparator1.setForeground(new Color(0, 0, 0));
    menu.add(jSeparator1);
    quit.setBackground(new Color(255, 0, 204));
    quit.setText("Quit");
    quit.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,new Color(0, 0, 0),Color.magenta,Color.darkGray,Color.lightGray));
    quit.setRolloverEnabled(true);
    quit.addActionListener(this);
    menu.add(quit);
    // Menus are added to the bar in display order: Menu, Options, Help.
    add(menu);
    options.setBackground(new Color(255, 0, 204));
    options.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
    options.setText("Options");
    antilaising.setBackground(new Color(255, 0, 204));
    antilaising.setText("antilaising");
    on.setBackground(new Color(255, 0, 204));
    on.addActionListener(this);
    // setSelected fires no ActionEvent, so the board is not told the antialiasing state at
    // startup.
    on.setSelected(true);
    // The ButtonGroup makes "on" and "off" mutually exclusive.
    antilaisinggroup.add(on);
    on.setText("on");
    antilaising.add(on);
    off.setBackground(new Color(255, 0, 204));
    off.addActionListener(this);
    antilaisinggroup.add(off);
    off.setText("off");
    antilaising.add(off);
    // The Options menu holds only the antialiasing submenu.
    options.add(antilaising);
    add(options);
    info.setBackground(new Color(255, 0, 204));
    info.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
    info.setText("Help");
    about.setBackground(new Color(255, 0, 204));
    about.addActionListener(this);
    about.setText("About");
    info.add(about);
    Instructions.setBackground(new Color(255, 0, 204));
    Instructions.setText("Instructions");
    Instructions.addActionListener(this);
    info.add(Instructions);
    quote.setBackground(new Color(255, 0, 204));
    quote.addActionListener(this);
    quote.setText("Quote");
    info.add(quote);
    add(info);
    

  }

}
