package de.dorteren.koehr001;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts a real Board as main does, with its timer stopped so that each test drives the ticks.
 */
abstract class GameTest {

	Board board;

	@BeforeEach
	void startBoard() throws Exception {
		board = new Board();
		board.t.stop();
		// let a tick that was already queued run before the test takes over
		SwingUtilities.invokeAndWait(() -> {});
	}

	@AfterEach
	void closeBoard() {
		board.t.stop();
		board.f.dispose();
	}

	/** Chooses a menu item as its click does. */
	void choose(String command) {
		((Menue) board.f.getJMenuBar()).actionPerformed(new ActionEvent(board, ActionEvent.ACTION_PERFORMED, command));
	}

	static Vertex centre(GeometricObject o) {
		return o.position.add(o.width / 2, o.height / 2);
	}

	/** Presses the mouse at a point of the panel, as the frame's listener gets it. */
	void press(Vertex p) {
		board.f.dispatchEvent(new MouseEvent(board.f, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
				(int) p.x + 5, (int) p.y + 55, 1, false, MouseEvent.BUTTON1));
	}

	/** Disposes the next dialog once it shows and answers its title, or null after 10 s. */
	static CompletableFuture<String> closeDialog() {
		return CompletableFuture.supplyAsync(() -> {
			for (int i = 0; i < 500; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						w.dispose();
						return ((JDialog) w).getTitle();
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return null;
				}
			}
			return null;
		}, r -> new Thread(r).start());
	}
}
