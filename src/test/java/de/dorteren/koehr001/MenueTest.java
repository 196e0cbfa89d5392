/*
 * Drives Board through its menu: choose hands a command string to the menu bar's actionPerformed,
 * as a click would. The tests cover New Game, Pause, the antialiasing items and the help dialogs.
 */
package de.dorteren.koehr001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class MenueTest extends GameTest {

	@Test
	void newGameStartsAtLevelOneWithThreeLivesAndNoPoints() {
		Smiley s = board.smileys.get(0);
		board.MousePos = centre(s);
		board.shootSmiley();
		assertTrue(board.points > 0);
		board.level = 2;
		board.lives = 1;
		List<Smiley> old = new ArrayList<Smiley>(board.smileys);

		choose("New Game");

		assertEquals(1, board.level);
		assertEquals(3, board.lives);
		assertEquals(0, board.points);
		assertEquals(10, board.smileys.size());
		board.smileys.forEach(n -> assertFalse(old.contains(n)));
	}

	@Test
	void pauseStopsMovementClockAndShotsUntilChosenAgain() {
		Smiley s = board.smileys.get(0);
		Vertex at = s.position;
		int clock = board.timelimit;

		choose("Pause");
		// The timer is stopped, so calling its first listener runs exactly one tick.
		board.t.getActionListeners()[0].actionPerformed(null);
		press(centre(s));
		// assertSame shows that no new position was assigned while paused, and the press did not
		// shoot the smiley either.
		assertSame(at, s.position);
		assertEquals(clock, board.timelimit);
		assertTrue(board.smileys.contains(s));

		choose("Pause");
		board.t.getActionListeners()[0].actionPerformed(null);
		assertNotSame(at, s.position);
		assertEquals(clock - 1, board.timelimit);
	}

	@Test
	void antialiasingOffAndOnSetTheBoardsFlag() {
		choose("off");
		assertFalse(board.antilaising);
		choose("on");
		assertTrue(board.antilaising);
	}

	@Test
	void helpDialogsPauseTheBoardUntilClosedAndKeepAPauseTheUserChose() throws Exception {
		// Each help item is tried both unpaused and paused, and after its dialog closes the pause
		// flag must be back to what it was before.
		for (String item : new String[] {"About", "Instructions", "Quote"}) {
			for (boolean paused : new boolean[] {false, true}) {
				board.pause = paused;
				CompletableFuture<String> dialog = closeDialog();
				choose(item);
				assertEquals(item, dialog.get(10, TimeUnit.SECONDS));
				assertEquals(paused, board.pause, item);
			}
		}
	}
}
