/*
 * Walks the badge popup through its slide in, hold and slide out, then checks the badge name and
 * detail lookups.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BadgeTest{
	@Test
	void popupSlidesInHoldsAndSlidesOut(){
		GameHarness game=new GameHarness().toRing();
		game.app.m_BadgeGet[0]=0;
		game.app.m_BadgeTick[0]=1;
		game.frames(1);
		// Setting the tick to 1 starts the popup for badge 0, and one frame later it is drawn at y
		// -128.
		assertTrue(game.drawnAt(-3717.0f,-128.0f,326.0f)>=0);
		game.frames(8);
		assertTrue(game.drawnAt(-3717.0f,0.0f,326.0f)>=0);
		assertTrue(game.shows("Test Badge"));
		// After 238 frames in all it is sliding out at -144, and three frames later the tick is
		// back to 0.
		game.frames(229);
		assertTrue(game.drawnAt(-3717.0f,-144.0f,326.0f)>=0);
		game.frames(3);
		assertEquals(0,game.app.m_BadgeTick[0]);
		assertFalse(game.shows("Test Badge"));

		assertEquals("Test Badge",game.app.p_BadgeName(0));
		assertEquals("This is a Test Badge which has no purpose.",game.app.p_BadgeDetail(0));
		// An index with no badge defined gets the fallback name and detail.
		assertEquals("Odd Badge",game.app.p_BadgeName(7));
		assertEquals("This badge hasn't been defined!",game.app.p_BadgeDetail(7));
	}
}
