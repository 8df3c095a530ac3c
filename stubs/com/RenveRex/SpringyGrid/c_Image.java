package com.RenveRex.SpringyGrid;

import java.awt.image.BufferedImage;

// Stand-in for the Monkey-X runtime's Image: a picture cut into equal frames, read left to right
// then down, drawn around its handle.
class c_Image{
	BufferedImage m_pixels;
	int m_width;
	int m_height;
	int m_frames;
	float m_handleX;
	float m_handleY;
	c_Image(BufferedImage t_pixels,int t_width,int t_height,int t_frames,int t_flags){
		m_pixels=t_pixels;
		m_width=t_width;
		m_height=t_height;
		m_frames=t_frames;
		// Flag 1 puts the handle at the centre of a frame.
		if((t_flags&1)!=0){
			m_handleX=t_width/2.0f;
			m_handleY=t_height/2.0f;
		}
	}
	// The frame's pixels, or null when the frame lies outside the picture.
	BufferedImage p_Frame(int t_frame){
		int t_cols=m_pixels.getWidth()/m_width;
		if(t_frame<0 || t_frame>=m_frames || t_cols<1){
			return null;
		}
		int t_x=(t_frame%t_cols)*m_width;
		int t_y=(t_frame/t_cols)*m_height;
		if(t_y+m_height>m_pixels.getHeight()){
			return null;
		}
		return m_pixels.getSubimage(t_x,t_y,m_width,m_height);
	}
}
