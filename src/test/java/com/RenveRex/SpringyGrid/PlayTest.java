/*
 * Plays a level with keys. The left player is m_plr fields 1 and 2 (column, row), moved by K (75)
 * and L (76); the right player is fields 11 and 12, moved by A (65), D (68) and Right (39). Fields
 * 6 and 16 read 1 after a fall and 2 at the goal. The tests also cover the level's end, the fail
 * count in m_High[1000] and the top-ten table.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PlayTest{
	static int cell(float row,float column){
		// 20 cells per row and 10 floats per cell, so row 1, column 3 starts at (20+3)*10 = 230;
		// +1 is the coin field and +2 the hazard field.
		return (int)((row*20+column)*10);
	}

	@Test
	void keysHopEachPlayerOneStepCoinsScoreObstaclesAndHazardsFell(){
		GameHarness game=new GameHarness().toRing().startLevel();
		float[] plr=game.app.m_plr;
		game.app.m_grid[cell(1,3)+1]=1.0f;
		game.hop(75);
		assertEquals(3.0f,plr[1]);
		assertEquals(1.0f,plr[2]);
		// K took the left player from column 4, row 0 to 3, 1, onto the coin, worth 5 points.
		assertEquals(5,game.app.m_Score);
		game.hop(76);
		assertEquals(4.0f,plr[1]);
		assertEquals(2.0f,plr[2]);
		game.hop(65);
		game.hop(39);
		assertEquals(14.0f,plr[11]);
		assertEquals(2.0f,plr[12]);
		assertEquals(0.0f,plr[6]);
		assertEquals(0.0f,plr[16]);

		// The left player stands at 4, 2, and K would take it to 3, 3, where an obstacle is set,
		// so it falls.
		game.app.m_grid[cell(3,3)]=9.0f;
		game.hop(75);
		assertEquals(1.0f,plr[6]);
		// A hazard standing still on the right player's cell.
		game.app.m_grid[cell(2,14)+2]=1.0f;
		game.frames(2);
		assertEquals(1.0f,plr[16]);
	}

	@Test
	void bothPlayersAtRowFiftyCompleteTheLevel(){
		GameHarness game=new GameHarness().toRing().startLevel();
		game.app.m_grid[cell(1,3)+1]=1.0f;
		// Alternating K+A and L+D moves each player one row per hop, 50 hops from row 0 to row 50.
		for(int row=0;row<50;row++){
			if(row%2==0){
				game.hop(75,65);
			}else{
				game.hop(76,68);
			}
		}
		assertEquals(2.0f,game.app.m_plr[6]);
		assertEquals(2.0f,game.app.m_plr[16]);
		int score=game.app.m_Score;
		assertTrue(score>=5);
		// 40 frames bring the ending with m_EndReason 2. With an empty table this score is first,
		// m_High[1000] becomes 1, and a restart reads both back.
		game.frames(40);
		assertEquals(2,game.app.m_EndReason);
		assertTrue(game.shows("Level Complete"));
		assertTrue(game.shows("New Highscore 1st!"));
		game.awaitRing();
		assertEquals(1,game.app.m_MenuSelect);
		assertEquals(1,game.app.m_High[1000]);
		assertEquals(score,game.app.m_High[0]);
		game.start();
		assertEquals(1,game.app.m_High[1000]);
		assertEquals(score,game.app.m_High[0]);
	}

	// Sends both players off the top of the screen, into the ending.
	static void fallOffTheTop(GameHarness game){
		game.app.m_aimy=2000.0f;
		game.app.m_scry=2000.0f;
		game.frames(40);
		assertEquals(1,game.app.m_EndReason);
		assertTrue(game.shows("Bad Luck"));
	}

	@Test
	void eachFallCountsAndThreeOpenTheNextLevel(){
		GameHarness game=new GameHarness().toRing();
		for(int fails=1;fails<=3;fails++){
			game.startLevel();
			fallOffTheTop(game);
			game.awaitRing();
			// Each fail on level 0 lowers m_High[1000] by one. Down then Enter tries level 1,
			// which stays locked in mode 1 until the third fail opens it, and Up returns to level
			// 0.
			assertEquals(-fails,game.app.m_High[1000]);
			game.press(40);
			game.press(13);
			assertEquals(fails==3 ? 10 : 1,game.app.m_GameMode);
			if(fails<3){
				game.press(38);
			}
		}
		assertEquals(2,game.app.m_GameType);
	}

	@Test
	void aScoreEntersTheTopTenInPlaceAndOneBelowAllStaysOut(){
		GameHarness game=new GameHarness().toRing();
		// 35 lands third, pushing 30 and everything below it down one place so 5 drops off the
		// end; later 3 is below the last entry, 6, so nothing changes.
		int[] table={50,40,30,20,10,9,8,7,6,5};
		System.arraycopy(table,0,game.app.m_High,0,10);
		game.app.p_Save();
		game.start();
		game.toRing().startLevel();
		game.app.m_Score=35;
		fallOffTheTop(game);
		assertTrue(game.shows("New Highscore 3rd"));
		game.awaitRing();
		int[] after={50,40,35,30,20,10,9,8,7,6};
		for(int i=0;i<10;i++){
			assertEquals(after[i],game.app.m_High[i],"place "+i);
		}
		game.startLevel();
		game.app.m_Score=3;
		fallOffTheTop(game);
		assertFalse(game.shows("New Highscore"));
		game.awaitRing();
		for(int i=0;i<10;i++){
			assertEquals(after[i],game.app.m_High[i],"place "+i);
		}
	}
}
