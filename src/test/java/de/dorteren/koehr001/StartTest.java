/*
 * Checks what building a Board sets up: twelve loaded images, a 1000 px background, ten smileys
 * inside the play area, and a visible titled frame with the Menue bar.
 */
package de.dorteren.koehr001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Image;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {

	@Test
	void startLoadsImagesDealsLevelOneAndShowsFrame() {
		Image[] images = board.tracker.getImages();
		assertEquals(12, images.length);
		for (Image img : images) {
			// AWT reports -1 while an image's size is still unknown, so positive sizes show that
			// every image has loaded.
			assertTrue(img.getWidth(null) > 0 && img.getHeight(null) > 0);
		}
		assertEquals(1000, board.bg.getWidth(null));

		assertEquals(10, board.smileys.size());
		for (Smiley s : board.smileys) {
			assertTrue(s.position.x >= 0 && s.position.x + s.width <= 1000, s.toString());
			assertTrue(s.position.y >= 50 && s.position.y + s.height <= 700, s.toString());
		}

		assertEquals("Mara's kleines Spielchen", board.f.getTitle());
		assertTrue(board.f.isShowing());
		assertTrue(board.f.getJMenuBar() instanceof Menue);
	}
}
