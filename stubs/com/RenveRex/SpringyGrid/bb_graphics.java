/*
 * Colour and alpha set by g_SetColor and g_SetAlpha are clamped and held in static fields, and
 * each draw call paints with them onto g_canvas through Java2D, so g_canvas must be set before any
 * drawing. Images load from data/ on the classpath, and g_DrawImage2 restores the canvas transform
 * and composite after each draw.
 */
package com.RenveRex.SpringyGrid;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

// Stand-in for the Monkey-X runtime's graphics module, drawn with Java2D into the canvas that the
// host (MonkeyGame) hands it for each OnRender. Works headless.
class bb_graphics{
	static Graphics2D g_canvas;
	public static int g_red=255;
	public static int g_green=255;
	public static int g_blue=255;
	static float g_alpha=1.0f;
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_red=p_Clamp(t_r);
		g_green=p_Clamp(t_g);
		g_blue=p_Clamp(t_b);
		return 0;
	}
	static int p_Clamp(float t_v){
		return Math.max(0,Math.min(255,(int)t_v));
	}
	public static int g_SetAlpha(float t_a){
		g_alpha=Math.max(0.0f,Math.min(1.0f,t_a));
		return 0;
	}
	static Color p_Paint(){
		return new Color(g_red,g_green,g_blue,Math.round(g_alpha*255.0f));
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.setColor(p_Paint());
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	// Filled, centred on t_x,t_y.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		t_xr=Math.abs(t_xr);
		t_yr=Math.abs(t_yr);
		g_canvas.setColor(p_Paint());
		g_canvas.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.setColor(p_Paint());
		g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Loads data/t_path from the classpath; null where the file is missing.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			BufferedImage t_pixels=t_in==null ? null : ImageIO.read(t_in);
			if(t_pixels==null){
				return null;
			}
			return new c_Image(t_pixels,t_frameWidth,t_frameHeight,t_frames,t_flags);
		}catch(IOException t_e){
			return null;
		}
	}
	public static c_Image g_CreateImage(int t_width,int t_height,int t_frames,int t_flags){
		BufferedImage t_pixels=new BufferedImage(t_width,t_height*t_frames,BufferedImage.TYPE_INT_ARGB);
		return new c_Image(t_pixels,t_width,t_height,t_frames,t_flags);
	}
	// Rotation in degrees counter-clockwise, drawn at the current alpha.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		BufferedImage t_pixels=t_image.p_Frame(t_frame);
		if(t_pixels==null || t_scaleX==0.0f || t_scaleY==0.0f){
			return 0;
		}
		AffineTransform t_old=g_canvas.getTransform();
		Composite t_oldComposite=g_canvas.getComposite();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-t_rotation*bb_std_lang.D2R);
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_alpha));
		g_canvas.drawImage(t_pixels,0,0,null);
		g_canvas.setComposite(t_oldComposite);
		g_canvas.setTransform(t_old);
		return 0;
	}
}
