package com.RenveRex.SpringyGrid;

// Stand-in for the Monkey-X runtime's DataBuffer. The game only declares one (p_BankLoad is empty).
class c_DataBuffer{
}
