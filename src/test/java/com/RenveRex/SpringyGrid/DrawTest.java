/*
 * Reads the RGB back buffer that MonkeyGame renders into to check how the 640x360 virtual screen
 * fits the device, how a resize reloads art at a higher retina level, and how p_Text ends on a
 * backslash or a ¬.
 */
package com.RenveRex.SpringyGrid;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DrawTest{
	static int green(int x,int y){
		// Bits 8 to 15 of the packed RGB value are the green channel.
		return (MonkeyGame.g_buffer.getRGB(x,y)>>8)&255;
	}

	@Test
	void theVirtualScreenIsScaledToTheDeviceAndAResizeReloadsLargerArt(){
		GameHarness game=new GameHarness(960,540).toRing();
		game.frames(60);
		assertEquals(1.5f,game.app.m_scaleX);
		// The side bar starts at 500 of the 640 virtual units.
		assertTrue(green(740,270)>green(760,270)+20);

		// Doubling the device sets m_J_Loader on the next frame; 80 frames later loading is done
		// at retina 4 and scale 1920/640 = 3.0, so the bar edge moves to 500*3 = 1500.
		bb_app.g_width=1920;
		bb_app.g_height=1080;
		game.frames(1);
		assertEquals(1,game.app.m_J_Loader);
		game.frames(80);
		assertEquals(0,game.app.m_J_Loader);
		assertEquals(4,game.app.m_J_Retina);
		assertEquals(128,game.app.m_imgd[97*3]);
		assertEquals(3.0f,game.app.m_scaleX);
		assertTrue(green(1490,540)>green(1510,540)+20);
	}

	static void frameAt(GameHarness game,int width,int height){
		bb_app.g_width=width;
		bb_app.g_height=height;
		game.frames(1);
	}

	@Test
	void theLargerFittingScaleWinsOverscanIsLeftOutAndPortraitShrinks(){
		GameHarness game=new GameHarness().toRing();
		// Scales 1280/640 = 2.0 and 540/360 = 1.5: 2.0 wins, so the virtual height shrinks to
		// 540/2 = 270.
		frameAt(game,1280,540);
		assertEquals(2.0f,game.app.m_scaleY);
		assertEquals(640.0f,bb_.g_jscrw);
		assertEquals(270.0f,bb_.g_jscrh);
		// Here 960/640 = 1.5 and 720/360 = 2.0, so 2.0 wins and the virtual width becomes 960/2 =
		// 480.
		frameAt(game,960,720);
		assertEquals(2.0f,game.app.m_scaleX);
		assertEquals(480.0f,bb_.g_jscrw);
		assertEquals(360.0f,bb_.g_jscrh);
		frameAt(game,540,960);
		assertEquals(960.0f/540.0f,game.app.m_scaleX,1e-5f);
		assertEquals(540.0f,bb_.g_jscrh,1e-3f);
		assertEquals(0,game.app.m_Orientation);
		// (960-128)/640 = 1.3, and the virtual width stays 640.
		bb_.g_overscan=64.0f;
		frameAt(game,960,540);
		assertEquals(1.3f,game.app.m_scaleX,1e-5f);
		assertEquals(640.0f,bb_.g_jscrw);
	}

	@Test
	void textEndingInABackslashOrAnEscapeDrawsTheRest(){
		GameHarness game=new GameHarness().toRing();
		game.app.m_sprtup=0;
		// m_sprtup is reset to 0 so the queue holds only this call's glyphs: a trailing backslash
		// is drawn, a trailing ¬ draws nothing.
		game.app.p_Text(0.0f,0.0f,"AB\\",0.0f,0.0f,0);
		assertEquals("AB\\",game.text());
		game.app.m_sprtup=0;
		game.app.p_Text(0.0f,0.0f,"AB\u00ac",0.0f,0.0f,0);
		assertEquals("AB",game.text());
	}
}
