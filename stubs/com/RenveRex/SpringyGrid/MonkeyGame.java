/*
 * The window below and GameHarness both use g_Start and g_Frame, GameHarness calling them with no
 * Swing at all; g_Frame polls input before OnUpdate and makes a new back buffer only when the
 * device size changes.
 */
package com.RenveRex.SpringyGrid;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

// Stand-in host for the Monkey-X runtime: starts the game as the runtime would and runs it in a
// resizable Swing window, OnUpdate then OnRender at the rate the game sets, OnRender drawing into
// a back buffer that the window shows. Started with -Douya=1 it poses as an Ouya console.
public class MonkeyGame{
	static c_App g_app;
	static BufferedImage g_buffer;
	// The globals, then bbMain, then OnCreate once.
	static void g_Start(){
		bb_.bbInit();
		if("1".equals(System.getProperty("ouya"))){
			bb_.g_isOuya=1;
		}
		bb_.bbMain();
		g_app.p_OnCreate();
	}
	// One frame: OnUpdate, then OnRender into the back buffer, sized to the drawing area.
	static void g_Frame(){
		bb_input.g_Poll();
		g_app.p_OnUpdate();
		int t_w=bb_app.g_DeviceWidth();
		int t_h=bb_app.g_DeviceHeight();
		if(g_buffer==null || g_buffer.getWidth()!=t_w || g_buffer.getHeight()!=t_h){
			g_buffer=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D t_canvas=g_buffer.createGraphics();
		bb_graphics.g_canvas=t_canvas;
		g_app.p_OnRender();
		t_canvas.dispose();
	}
	// error("") ends the program quietly; any other error ends it with its message.
	static void g_Run(Runnable t_step){
		try{
			t_step.run();
		}catch(bb_std_lang.c_Error t_e){
			if(!t_e.getMessage().isEmpty()){
				System.err.println(t_e.getMessage());
				System.exit(1);
			}
			System.exit(0);
		}catch(RuntimeException t_e){
			t_e.printStackTrace();
			System.exit(1);
		}
	}
	// AWT's key codes are the game's, but for Enter (13) and Delete (46).
	static int g_KeyCode(KeyEvent t_e){
		if(t_e.getKeyCode()==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_e.getKeyCode()==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_e.getKeyCode();
	}
	public static void main(String[] args){
		SwingUtilities.invokeLater(MonkeyGame::g_Open);
	}
	static void g_Open(){
		JFrame t_frame=new JFrame("SpringyGrid");
		JPanel t_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(g_buffer,0,0,null);
			}
		};
		t_panel.setPreferredSize(new Dimension(960,540));
		t_panel.setFocusable(true);
		t_frame.add(t_panel);
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.pack();
		bb_app.g_width=t_panel.getWidth();
		bb_app.g_height=t_panel.getHeight();
		t_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				bb_input.g_PressKey(g_KeyCode(t_e));
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				bb_input.g_ReleaseKey(g_KeyCode(t_e));
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				bb_input.g_TypeChar(t_e.getKeyChar());
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.g_MoveMouse(t_e.getX(),t_e.getY());
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				bb_input.g_MoveMouse(t_e.getX(),t_e.getY());
			}
			@Override
			public void mousePressed(MouseEvent t_e){
				bb_input.g_SetMouseDown(true);
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				bb_input.g_SetMouseDown(false);
			}
		};
		t_panel.addMouseListener(t_mouse);
		t_panel.addMouseMotionListener(t_mouse);
		t_frame.addWindowListener(new WindowAdapter(){
			// The close button reaches the game as a hit of key 432.
			@Override
			public void windowClosing(WindowEvent t_e){
				bb_input.g_PressKey(432);
				bb_input.g_ReleaseKey(432);
			}
		});
		t_frame.addWindowFocusListener(new WindowAdapter(){
			@Override
			public void windowLostFocus(WindowEvent t_e){
				g_Run(()->g_app.p_OnSuspend());
			}
			@Override
			public void windowGainedFocus(WindowEvent t_e){
				g_Run(()->g_app.p_OnResume());
			}
		});
		g_Run(MonkeyGame::g_Start);
		t_frame.setVisible(true);
		t_panel.requestFocusInWindow();
		Timer t_timer=new Timer(1000/60,null);
		t_timer.addActionListener(t_e->{
			bb_app.g_width=Math.max(1,t_panel.getWidth());
			bb_app.g_height=Math.max(1,t_panel.getHeight());
			g_Run(MonkeyGame::g_Frame);
			// The delay follows g_UpdateRate after every tick, so the rate of 5 set on suspend
			// gives 200 ms ticks.
			t_timer.setDelay(1000/Math.max(1,bb_app.g_UpdateRate));
			t_panel.repaint();
		});
		t_timer.start();
	}
}
