/*
 * Checks Board's game rules by driving the ticks by hand. Each test sets positions, velocities,
 * the cursor or counters directly, then calls shootSmiley, moveObjects, timeout or changeSmiley
 * and asserts on the board's fields. When a call opens a dialog, closeDialog is started first so
 * that the dialog gets disposed and its title can be compared.
 */
package de.dorteren.koehr001;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class BoardTest extends GameTest {

	/** Parks every smiley but the one given in the lower right corner, away from the cursor. */
	void parkAllBut(Smiley keep) {
		// Parked smileys sit at (900, 600) with zero velocity, so none lies under a cursor set
		// elsewhere; passing null parks all of them.
		for (Smiley s : board.smileys) {
			if (s != keep) {
				s.position = new Vertex(900, 600);
				s.toMove = new Vertex(0, 0);
			}
		}
	}

	@Test
	void pressOverSmileyShootsItForItsScore() {
		Smiley s = board.smileys.get(0);
		parkAllBut(s);
		s.position = new Vertex(400, 300);

		press(centre(s));

		assertFalse(board.smileys.contains(s));
		assertEquals(9, board.smileys.size());
		// Score depends on height: 25, 49 and 79 pay 100, 50 and 25 points, so shooting a smiley
		// of height 25 leaves points at 100.
		assertEquals(Map.of(25.0, 100, 49.0, 50, 79.0, 25).get(s.height), board.points);
	}

	@Test
	void everyThirdMissBringsEvilThatChasesCursor() {
		// With every smiley parked, each shot at (100, 100) misses; only the third miss adds an
		// Evil.
		parkAllBut(null);
		board.MousePos = new Vertex(100, 100);
		board.shootSmiley();
		board.shootSmiley();
		assertTrue(board.evilList.isEmpty());
		board.shootSmiley();
		assertEquals(1, board.evilList.size());

		Evil evil = board.evilList.get(0);
		evil.position = new Vertex(500, 400);
		double before = centre(evil).distance(board.MousePos);
		board.moveObjects();
		assertTrue(centre(evil).distance(board.MousePos) < before);
	}

	@Test
	void evilOnCursorCostsLifeAndDealsLevelAnew() throws Exception {
		board.MousePos = new Vertex(300, 300);
		// A 50 by 50 Evil at (275, 275) has its centre at (300, 300), right on the cursor.
		board.evilList.add(new Evil(50, 50, new Vertex(275, 275), new Vertex(1, 1), board.tracker.getImage(11), board));
		List<Smiley> old = new ArrayList<Smiley>(board.smileys);

		// The watcher polls on its own thread, so it can dispose the dialog while moveObjects is
		// still running.
		CompletableFuture<String> dialog = closeDialog();
		board.moveObjects();

		assertEquals("Evil", dialog.get(10, TimeUnit.SECONDS));
		assertEquals(2, board.lives);
		assertTrue(board.evilList.isEmpty());
		assertEquals(10, board.smileys.size());
		board.smileys.forEach(s -> assertFalse(old.contains(s)));
	}

	@Test
	void clockAtZeroWithSmileysLeftCostsLifeAndRestartsLevel() throws Exception {
		board.timelimit = 0;
		List<Smiley> old = new ArrayList<Smiley>(board.smileys);

		CompletableFuture<String> dialog = closeDialog();
		board.timeout();

		assertEquals("Zeit ist rum", dialog.get(10, TimeUnit.SECONDS));
		assertEquals(2, board.lives);
		assertEquals(399, board.timelimit);
		assertEquals(10, board.smileys.size());
		board.smileys.forEach(s -> assertFalse(old.contains(s)));
	}

	@Test
	void clearedLevelLeadsToNextLevel() throws Exception {
		// Each shot hits the last smiley's centre until the list is empty; the cleared level is
		// noticed only by the next tick.
		while (!board.smileys.isEmpty()) {
			board.MousePos = centre(board.smileys.get(board.smileys.size() - 1));
			board.shootSmiley();
		}

		CompletableFuture<String> dialog = closeDialog();
		board.moveObjects();

		assertEquals("Level geschafft! ", dialog.get(10, TimeUnit.SECONDS));
		assertEquals(2, board.level);
		assertEquals(20, board.smileys.size());
	}

	@Test
	void faceFollowsCursorDistance() {
		Smiley s = board.smileys.get(0);
		Vertex c = centre(s);
		// A cursor 50 px below the centre gives face 2, 100 px gives face 1 and 101 px gives face
		// 0.
		board.changeSmiley(c.add(0, 50));
		assertEquals(2, s.imageindex);
		board.changeSmiley(c.add(0, 100));
		assertEquals(1, s.imageindex);
		board.changeSmiley(c.add(0, 101));
		assertEquals(0, s.imageindex);
	}

	@Test
	void smileyBouncesOffScoreBarAndEdge() {
		Smiley s = board.smileys.get(0);
		// Two pixels from the right edge and just below the bar at y 50, moving right and up, one
		// tick must flip both velocity components.
		s.position = new Vertex(board.getWidth() - s.width - 2, 52);
		s.toMove = new Vertex(5, -5);

		board.moveObjects();

		assertEquals(-5, s.toMove.x);
		assertEquals(5, s.toMove.y);
		assertTrue(s.position.x + s.width < board.getWidth());
		assertTrue(s.position.y > 50);
	}

	@Test
	void shotPinkySetsOffFireballsThatKillSmileys() {
		board.pinkyRebirth = 0;
		board.moveObjects();
		assertNotNull(board.pinky);

		Smiley target = board.smileys.get(0);
		parkAllBut(target);
		target.position = new Vertex(600, 500);
		target.toMove = new Vertex(0, 0);
		board.pinky.position = new Vertex(100, 300);
		board.MousePos = centre(board.pinky);
		board.shootSmiley();
		assertNull(board.pinky);
		assertTrue(board.pinkyDeath);

		board.MousePos = new Vertex(100, 100);
		board.moveObjects();
		assertEquals(3, board.fireballs.size());

		// an unlocked fireball is dropped once its power is spent
		Fireball spent = board.fireballs.get(0);
		spent.power = 0;
		board.moveObjects();
		board.moveObjects();
		assertFalse(board.fireballs.contains(spent));

		// a fireball within 150 px of a smiley locks on it, homes in and kills it
		target.position = board.fireballs.get(0).position.add(100, 100);
		board.moveObjects();
		Fireball hunter = target.fireball;
		assertTrue(hunter.locked);
		assertEquals(target, hunter.dest);
		hunter.position = target.position.sub(100, 100);
		hunter.toMove = new Vertex(0, 0);
		// The loop allows up to 170 ticks for the fireball to reach the still target and stops
		// once the target is gone.
		for (int i = 0; i < 170 && board.smileys.contains(target); i++) {
			board.moveObjects();
		}
		assertTrue(target.death);
		assertFalse(board.smileys.contains(target));
	}
}
