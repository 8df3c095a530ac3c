package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's HTTP completion callback, called on the game's thread.
interface c_IOnHttpRequestComplete{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
