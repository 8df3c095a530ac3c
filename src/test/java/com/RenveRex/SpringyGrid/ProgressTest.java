/*
 * Saves settings, a badge and scores, restarts on the same state file and checks that they come
 * back. It then changes single fields of the '|'-separated state to show that each block is
 * checked on its own: a block whose checksum fails keeps its defaults while the others load.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ProgressTest{
	static GameHarness savedGame(){
		GameHarness game=new GameHarness().toRing();
		game.app.m_Set[5]=3;
		game.app.m_Badge[35]=true;
		game.app.m_High[0]=42;
		// Level 0 marked done, so the restarted ring opens on level 1.
		game.app.m_High[1000]=1;
		game.app.m_High[10]=17;
		game.app.p_Save();
		return game;
	}

	@Test
	void settingsBadgesAndScoresComeBackAfterARestart(){
		GameHarness game=savedGame();
		game.start();
		assertEquals(3,game.app.m_Set[5]);
		assertTrue(game.app.m_Badge[35]);
		assertEquals(42,game.app.m_High[0]);
		assertEquals(1,game.app.m_High[1000]);
		assertEquals(17,game.app.m_High[10]);
		assertEquals(1,game.app.m_MenuSelect);
	}

	// Restarts on the saved state with one field changed.
	static c_MyApp restartWithField(GameHarness game,String saved,int field,int change){
		// The -1 limit keeps trailing empty fields, so the rejoined string has as many fields as
		// the saved one.
		String[] bits=saved.split("\\|",-1);
		bits[field]=String.valueOf(Integer.parseInt(bits[field])+change);
		bb_app.g_SaveState(String.join("|",bits));
		game.start();
		return game.app;
	}

	@Test
	void aBlockWhoseChecksumFailsFallsBackAlone(){
		GameHarness game=savedGame();
		String saved=bb_app.g_LoadState();
		// A change to field 25 resets the settings (m_Set[5] to 1, m_Set[10] to 64) but leaves the
		// badge and scores.
		c_MyApp app=restartWithField(game,saved,25,1);
		assertEquals(1,app.m_Set[5]);
		assertEquals(64,app.m_Set[10]);
		assertTrue(app.m_Badge[35]);
		assertEquals(42,app.m_High[0]);

		// Field 34 breaks only the badges.
		app=restartWithField(game,saved,34,1);
		assertEquals(3,app.m_Set[5]);
		assertFalse(app.m_Badge[35]);
		assertEquals(42,app.m_High[0]);

		// Field 55 clears only level 0's score and mark, while level 1's m_High[10] keeps 17.
		app=restartWithField(game,saved,55,1);
		assertEquals(3,app.m_Set[5]);
		assertTrue(app.m_Badge[35]);
		assertEquals(0,app.m_High[0]);
		assertEquals(0,app.m_High[1000]);
		assertEquals(17,app.m_High[10]);
	}

	@Test
	void settingsWithoutTheirChecksumKeepTheDefaults(){
		GameHarness game=savedGame();
		// Keeping fields 0 to 24 drops field 25, and the settings fall back to their defaults.
		bb_app.g_SaveState(String.join("|",java.util.Arrays.copyOf(bb_app.g_LoadState().split("\\|"),25)));
		game.start();
		assertEquals(1,game.app.m_Set[5]);
	}
}
