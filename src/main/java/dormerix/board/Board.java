/*
 * Holds a hexagonal puzzle board as static state: a grid of cells indexed [column][row], nine
 * paths, tile sets and a cursor, all rebuilt by loadLevel through createBoard. A cell's facing is
 * -1 for a cell left out of the board, 0 for a free cell that must be covered, and a positive path
 * index for an endpoint placed by linkCells. Input arrives as an onPress followed by onDrag calls,
 * and the cursor methods produce the same sequence by turning the cursor cell into screen
 * coordinates. selectedCell and selectedPath carry the stroke being drawn between these calls.
 * checkWin closes a move: it counts it and tests that every endpoint pair is joined and every free
 * cell is covered.
 */
package dormerix.board;

import dormerix.core.Display;
import dormerix.engine.Camera;
import dormerix.system.Config;

/**
 * Code contéiner per a la implementació de la lògica i dibuix global del tauler.
 */

public final class Board 
{ 
	/**
	 * Matriu de Nodes que conte l'array que apunta a la instàncies de cada node (cel·la).
	 */
	static Node[][] cells;
	/**
	 * Definició de files que conté el tauler.
	 */
	private static int rows = 5;
	/**
	 * Definició de columnes que conté el tauler.
	 */
	private static int cols = 5; 
	/**
	 * Offset en X que es genera per a que el tauler es mantingui centrat 
	 * independent de la quantitat de columnes que tingui.
	 */
	public static float offsetX = 0;
	/**
	 * Offset en Y que es genera per a que el tauler es mantingui centrat 
	 * independent de la quantitat de columnes que tingui.
	 */
	public static float offsetY = 0; 
	/**
	 * Apuntador a la cel·la del tauler que en aquell moment es troba seleccionada.
	 */
	private static Node selectedCell = null;
	/**
	 * Índex del camí que en aquell moment es troba seleccionat.
	 */
	private static int selectedPath = -1; // -1 si no n'hi ha cap
	/**
	 * Conjunt Path del tauler.
	 */
	private static Path[] paths;
	/**
	 * Set de les peces estran d'aquest tauler.
	 */
	public static TileSet[] tileSets;
	/**
	 * Apuntador a la instància del cursor.
	 */
	private static Cell cursor;

	/**
	 * Number of endpoint pairs linked by loadLevel for the current level; a level id with no
	 * matching case leaves the previous value in place.
	 */
	public static int starCount = 0;
	/**
	 * Moves made since the level was loaded: loadLevel resets it to zero and each checkWin call
	 * adds one, so a cursor release counts as a move even when the puzzle is not solved.
	 */
	public static int moveCount = 0;
	
	
	/**
	 * Builds a fresh board of _cols by _rows cells, centres it, and replaces paths, tile sets and
	 * cursor, so any stroke from the previous level is dropped. loadLevel calls it before removing
	 * edge cells and linking endpoints, and both of those steps write into the new cells array.
	 */
	private static void createBoard(int _cols, int _rows)
	{	
		// The first index is the horizontal position given to getColumnX and the second is the
		// vertical one given to getCellY. cols counts the first index and rows the second.
		cells = new Node[_cols][_rows];
		
		// Creem les instàncies de les cel·les
		for (int i = 0; i < _cols; i++)
		{
			for (int j = 0; j < _rows; j++)
			{
				// Each Node receives its own column and row, which onPress, onDrag and checkWin
				// read back when they append and compare path segments.
				cells[i][j] = new Node(i, j);
			}
		}
		
		// cols and rows must be set before the centring below, which reads them.
		cols = _cols;
		rows = _rows;
		
		// Centrem el tauler
		float boardWidth = getColumnX(cols - 1) + 45.0f;
		// The height is measured on column 0 because even columns are not shifted, so their last
		// cell is the lowest; 38.97 adds the half row below that centre. With 5 rows this is 5 *
		// 77.94 + 38.97 = 428.67.
		float boardHeight = getCellY(0, rows - 1) + 38.97f;
		
		// Compensem el tauler per centrar-lo
		offsetX = (480.0f - boardWidth) / 2f;
		// The board is centred in a 480 by 800 area. With 5 columns the width is getColumnX(4) +
		// 45 = 315 + 45 = 360, which gives offsetX = 60 and offsetY = (800 - 428.67) / 2 ≈ 185.67.
		offsetY = (800.0f - boardHeight) / 2f;
	
		// Camins
		paths = new Path[9];
		// Paths are indexed by the same number an endpoint stores in facing, so the indices 1 to 8
		// used by linkCells each have a slot. Index 0 is never reached through an endpoint,
		// because facing 0 marks a free cell.
		for (int i = 0; i < paths.length; i++)
			paths[i] = new Path(i);
		
		// Set de peces inicial
		tileSets = new TileSet[9];
		for (int i = 0; i < tileSets.length; i++)
			tileSets[i] = new TileSet(i);
		
		// The cursor restarts at column 0, row 0, inactive, so cursor moves right after a load do
		// not extend any stroke.
		cursor = new Cell();
		cursor.col = cursor.row = 0;
		cursor.active = false;
	}
	
	// Dibuixem el tauler
	public static void render() 
	{
		// Dibuixem les cel·les
		for (int i = 0; i < cols; i++)
		{
			for (int j = 0; j < rows; j++)
			{
				Node n = cells[i][j];
				// Cells with facing -1 are left out of the board and are not drawn; free cells and
				// endpoint cells are both drawn.
				if (n.facing >= 0)
					Sprites.drawNode(cells[i][j]);
			}
		}
		
		// Dibuixem els camins
		for (int i = 0; i < paths.length; i++)
		{
			// Each of the nine paths is handed to drawPath, whether or not it has segments, after
			// all cells have been drawn.
			Sprites.drawPath(paths[i]);
		}
		
		// Dibuixem el cursor
		Sprites.drawCursor(cursor.col, cursor.row, cursor.active);
	}
	
	public static float getColumnX(int col)
	{
		// Column centres start at 45 and are 67.5 apart (1.5 * 45): column 0 gives 45, column 1
		// gives 112.5 and column 4 gives 315. These are board units, before offsetX is added.
		return (1.0f + col * 1.5f) * 90.0f / 2.0f;
	}
	
	public static float getCellY(int col, int row)
	{
		// Odd columns sit 38.97 higher than even ones, which is half of the 77.94 row step and
		// produces the staggered layout. Column 0 row 0 is at 77.94 and column 1 row 0 is at
		// 38.97.
		if (col % 2 == 0)
			return (row+1) * 77.94f;
		else
			return (row+1) * 77.94f - 38.97f;
	}
	
	// Trobem la sèrie de peces que corresponen a la posició on l'usuari ha situat el dit
	public static void onPress(float _x, float _y)
	{
		Node destNode = findCellAt(_x, _y);
		// A press off the board or on a removed cell clears any selection, so the onDrag calls
		// that follow return at once.
		if (destNode == null || destNode.facing < 0)
		{
			selectedCell = null;
			selectedPath = -1;
			return;
		}
		
		// Pressing an endpoint restarts its path: the path indexed by the endpoint's facing is
		// emptied and begins again at this cell, which becomes the tail that onDrag extends.
		if (destNode.facing > 0)
		{
			Path path = paths[destNode.facing];
			path.segments.removeAllElements();
			paths[destNode.facing].append(destNode.col, destNode.row);
			
			selectedCell = destNode;
			selectedPath = destNode.facing;
		}
		else
		{		
			// Pressing a free cell can only resume a path that runs through it. The first path
			// whose truncateAt returns true gets the cell appended as its tail and becomes the
			// selected path.
			for (int i = 0; i < paths.length; i++)
			{
				Path path = paths[i]; 
		
				if (path.truncateAt(destNode.col, destNode.row))
				{
					path.append(destNode.col, destNode.row);
					
					selectedCell = destNode;
					selectedPath = i;
					break;
				}
				else
				{
					// Each non-matching path resets the selection. When no path passes through the
					// cell, the press selects nothing, and a matching path found later in the loop
					// sets the selection again before break.
					selectedCell = null;
					selectedPath = -1;
				}
			}
		}
	}
	
	public static void checkWin()
	{
		// Eliminem els camins amb un únic node
		for (int i = 0; i < paths.length; i++)
		{
			// A path of a single segment, such as an endpoint pressed without dragging, is emptied
			// before the checks, so it covers no free cell below.
			if (paths[i].segments.size() == 1)
				paths[i].segments.removeAllElements();
		}
		
		// The selection is cleared so the next press starts a new stroke, and the move is counted
		// whether or not the board turns out to be solved.
		selectedCell = null;
		selectedPath = -1;
		moveCount++;
		// The previous message is cleared here, so the unused-areas text only reflects the current
		// board.
		GameState.clearMessage();
		
		// Comprovem que s'hagin ocupat totes les cel·les correctament
		boolean win = true;
		// First pass: each endpoint's path, found through its facing, needs at least two segments
		// and must end on a cell whose facing equals path.index. For example, an endpoint of path
		// 6 whose path stops on a free cell fails. The break leaves the row loop, and the win test
		// in the column loop's condition stops the rest.
		for (int col = 0; col < cols && win; col++)
		{
			for (int row = 0; row < rows; row++)
			{
				Node node = cells[col][row];
				
				if (node.facing > 0)
				{
					Path path = paths[node.facing];
					boolean connected = false;
					if (path.segments.size() > 1)
					{
						// Only the last segment is compared, so reaching either endpoint of the
						// pair satisfies this test for the path.
						Segment seg = path.getSegment(path.segments.size() - 1);
						if (cells[seg.col][seg.row].facing == path.index)
							connected = true;
					}
					if (!connected)
					{
						win = false;
						break;
					}
				}
			}
		}
		
		// Comprovem que no hagi sobrants
		for (int col = 0; col < cols && win; col++)
		{
			// Second pass, run only while win still holds: each free cell must appear as a segment
			// of one of the nine paths. The first uncovered cell sets the unused-areas message and
			// ends the check.
			for (int row = 0; row < rows; row++)
			{
				Node node = cells[col][row];
				
				if (node.facing == 0)
				{
					// Hem de comprovar si realment està solucionat (no s'ha pogut encabir en cap cua)
					boolean unused = true;
					// unused in this loop condition stops the path search once the cell is found,
					// while the break below only leaves the segment loop.
					for (int i = 0; i < paths.length && unused; i++)
					{
						Path path = paths[i];
						for (int s = 0; s < path.segments.size(); s++)
						{
							Segment seg = (Segment) path.segments.elementAt(s);
							if (seg.col == col && seg.row == row)
							{
								unused = false;
								break;
							}
						}
					}
					
					if (unused)
					{
						// The text comes from Config.bundle under this key. It can only be set
						// after every endpoint has passed the first pass, because this pass is
						// skipped otherwise.
						GameState.setMessage(Display.strings.lookup(Config.bundle, "TID_UNUSED_AREAS"));
						win = false;
						break;
					}
				}
			}
		}
		
		// Hem guanyat?
		if (win)
		{
			// The mode changes only when both passes found nothing wrong; otherwise the board
			// stays as it is for further strokes.
			GameState.setMode(3);
		}
	}

	// Mentre lliscem el dit per damunt la pantalla afegim nodes a la selecció
	public static void onDrag(float _x, float _y)
	{
		// Without a selection, which onPress or an earlier onDrag sets, dragging does nothing.
		// This also holds after a stroke has completed its path.
		if(selectedCell == null)
			return;
		
		Node destNode = findCellAt(_x, _y);
		// The target must be a different cell that is either free or an endpoint of the path being
		// drawn, so endpoints of other paths block the stroke. findCellAt returns null for cells
		// with facing -1, so those never reach this point.
		if (destNode != null && 
			destNode != selectedCell && 
			(destNode.facing <= 0 || destNode.facing == selectedPath))
		{
			// La cel·la destí és veïna de l'última seleccionada: tallem els camins que hi passen
			if (isNeighbour(destNode.col, destNode.row, selectedCell.col, selectedCell.row))
			{
				// Every path is cut at the target cell, the selected one included.
				for(int i = 0; i < paths.length; i++)
				{
					// The cut on all paths runs before the append below, so the target is added to
					// the selected path only after any path through it has been cut at that cell.
					paths[i].truncateAt(destNode.col, destNode.row);
				}
			}
			else
			{
				// A target that is not adjacent to the current tail, after a fast drag, is ignored.
				return;
			}
			
			// The target becomes the new tail of the selected path.
			paths[selectedPath].append(destNode.col, destNode.row);
			
			// Comprovem si el recorregut ja arriba a l'altre extrem
			if (paths[selectedPath].segments.size() > 1)
			{
				// A target whose facing equals selectedPath, reached after more than one segment,
				// is an endpoint of this path. The selection is cleared so that further drags stop
				// extending it.
				Node node = cells[destNode.col][destNode.row];
				if (node.facing == selectedPath)
				{
					selectedCell = null;
					selectedPath = -1;
					return;
				}
			}
			
			// Otherwise the target becomes the cell that the next drag target must neighbour.
			selectedCell = destNode;
		}
	}

	private static Node findCellAt(float _x, float _y)
	{
		// 1518.661 is 38.97 squared, so a point counts only within 38.97 board units of a cell
		// centre, which is half the row step. minDistSquared starts far above that bound, so the
		// first accepted cell always replaces it.
		float rejectDistSquared = 1518.661f;
		float minDistSquared = 1E9f;
		
		Node found = null;
		float s = Camera.scale;
		
		// Passem de coordenades de pantalla a coordenades del tauler
		float boardX = (_x - Camera.originX) / s;
		// Screen coordinates are mapped back by removing the camera origin and dividing by its
		// scale. The cursor methods apply the inverse, origin + position * scale.
		float boardY = (_y - Camera.originY) / s;
		
		// Cerquem la cella més aprop sumant-li l'offset
		for (int i = 0; i < cols; i++)
		{
			for (int j = 0; j < rows; j++)
			{
				// Cell centres include offsetX and offsetY, matching the centred frame that the
				// mapping above yields. For example, on a 5 by 5 board column 0 row 0 is at (60 +
				// 45, 185.67 + 77.94) = (105, 263.61).
				float cx = offsetX + getColumnX(i);
				float cy = offsetY + getCellY(i, j);
		
				float distSquared = (boardX-cx) * (boardX-cx) + (boardY-cy) * (boardY-cy);
				if (distSquared <= rejectDistSquared)
				{
					// Among centres inside the radius the nearest one wins, and on a tie the first
					// found in column-then-row order is kept.
					if (distSquared < minDistSquared)
					{
						minDistSquared = distSquared;
						found = cells[i][j];
					}
				}
			}
		}
		
		// If the nearest cell has facing -1 it is treated as no cell, so presses and drags on
		// removed cells are ignored.
		if (found != null && found.facing == -1)
			found = null;
		
		return found;
	}
	
	// Comprova si les dues cel·les són veïnes (a la distància entre centres de l'hexàgon)
	public static boolean isNeighbour(int col0, int row0, int col1, int row1)
	{
		float x1 = getColumnX(col0);
		float y1 = getCellY(col0, row0);
		float x2 = getColumnX(col1);
		float y2 = getCellY(col1, row1);
		
		// Offsets are left out because they cancel in these differences.
		float dx = x2 - x1;
		float dy = y2 - y1;
		float dSquared = dx * dx + dy * dy;
		
		// All six neighbours lie at about the same squared distance. A cell straight above or
		// below has dy = 77.94, giving 6074.64. A side neighbour has dx = 67.5 and dy = 38.97,
		// giving 4556.25 + 1518.66 = 6074.91. The 1.0 tolerance accepts both and rejects farther
		// cells and the same cell, whose distance is 0.
		if (Math.abs(dSquared - 6074.644f) < 1.0f)
			return true;
		else
			return false; 
	}
	
	public static int getDirection(int col0, int row0, int col1, int row1)
	{
		float x1 = getColumnX(col0);
		float y1 = getCellY(col0, row0);
		float x2 = getColumnX(col1);
		float y2 = getCellY(col1, row1);
		
		// The numbering runs: 0 for the same column with smaller y, 1 for larger x and smaller y,
		// 2 for larger x and larger y, 3 for the same column with larger y, 4 for smaller x and
		// larger y, and 5 for smaller x and smaller y. Example: from column 0 row 1 (y 155.88) to
		// column 1 row 1 (y 116.91), x grows and y shrinks, so the result is 1. The same cell
		// passed twice gives 3.
		if (Math.abs(x1 - x2) < 1.0f)
		{
			// Vertical
			if (y2 < y1)
				return 0;
			else
				return 3;
		}
		else if (x2 > x1)
		{
			if (y2 < y1)
				return 1;
			else
				return 2;
		}
		else if (x2 < x1)
		{
			if (y2 < y1)
				return 5;
			else
				return 4;
		}
		else
		{
			return 4;
		}
	}





	// --------------------------------------------------------------------------
	// CONTROLES MANUALES

	public static void toggleCursorSelect()
	{
		// Deactivating the cursor ends the stroke: checkWin clears the selection, counts the move
		// and tests for a win.
		if (cursor.active)
		{
			cursor.active = false;
			checkWin();
		}
		else
		{
			cursor.active = true;
			
			float s = Camera.scale;
			float x = offsetX + Board.getColumnX(cursor.col);
			float y = offsetY + Board.getCellY(cursor.col, cursor.row);

			// The cursor cell's centre goes through the inverse of findCellAt's mapping, so
			// onPress finds exactly this cell at distance 0, and the cursor controls reuse the
			// press logic.
			Board.onPress(Camera.originX + x * s, Camera.originY + y * s);
			// If the press selected nothing, for example on a free cell that no path crosses, the
			// cursor drops back to inactive instead of holding an empty stroke.
			if (selectedCell == null)
				cursor.active = false;
		}
	}

	public static void moveCursorUp()
	{
		// The move is refused at row 0 and onto cells with facing -1, so the cursor only rests on
		// cells of the board.
		if (cursor.row > 0)
		{
			Node node = cells[cursor.col][cursor.row-1];
			if (node.facing >= 0)
			{
				cursor.row--;
				
				if (cursor.active)
				{
					float s = Camera.scale;
					float x = offsetX + Board.getColumnX(cursor.col);
					float y = offsetY + Board.getCellY(cursor.col, cursor.row);

					// An active cursor extends the stroke through onDrag at the new cell's screen
					// position. If onDrag rejects the cell, such as another path's endpoint, the
					// cursor still moves but the stroke is unchanged.
					Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
				}
			}
		}
	}

	public static void moveCursorUpRight()
	{
		int newCol = cursor.col;
		int newRow = cursor.row;

		if (++newCol >= cols)
			return;
		
		// Les columnes senars estan desplaçades mitja cel·la amunt
		if (cursor.col % 2 != 0)
			--newRow;
		// From an odd column, which sits half a row higher, the upper-right neighbour is one row
		// up; from an even column it keeps the row. Example: column 1 row 2 moves to column 2 row
		// 1, while column 0 row 2 moves to column 1 row 2.
		if (newRow < 0)
			return;

		Node node = cells[newCol][newRow];
		if (node.facing >= 0)
		{
			cursor.col = newCol;
			cursor.row = newRow;
			
			// After onDrag completes a path the selection is null, so later moves only move the
			// cursor until it is toggled off.
			if (cursor.active)
			{
				float s = Camera.scale;
				float x = offsetX + Board.getColumnX(cursor.col);
				float y = offsetY + Board.getCellY(cursor.col, cursor.row);

				Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
			}
		}
	}

	public static void moveCursorUpLeft()
	{
		int newCol = cursor.col;
		int newRow = cursor.row;

		if (--newCol < 0)
			return;
		
		if (cursor.col % 2 != 0)
			--newRow;
		// The rule from moving up-right is mirrored here: the parity of the starting column
		// decides whether the row drops by one, and row 0 of an odd column refuses the move.
		if (newRow < 0)
			return;

		Node node = cells[newCol][newRow];
		if (node.facing >= 0)
		{
			cursor.col = newCol;
			cursor.row = newRow;
			
			if (cursor.active)
			{
				float s = Camera.scale;
				float x = offsetX + Board.getColumnX(cursor.col);
				float y = offsetY + Board.getCellY(cursor.col, cursor.row);

				Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
			}
		}
	}

	public static void moveCursorDown()
	{
		// rows bounds the second index, so the last valid row is rows - 1.
		if (cursor.row < rows - 1)
		{
			// Only a cell that is part of the board, with facing 0 or above, can receive the
			// cursor.
			Node node = cells[cursor.col][cursor.row+1];
			if (node.facing >= 0)
			{
				++cursor.row;
			
				if (cursor.active)
				{
					float s = Camera.scale;
					float x = offsetX + Board.getColumnX(cursor.col);
					float y = offsetY + Board.getCellY(cursor.col, cursor.row);
	
					Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
				}
			}
		}
	}

	public static void moveCursorDownRight()
	{
		int newCol = cursor.col;
		int newRow = cursor.row;

		if (++newCol >= cols)
			return;
		
		if (cursor.col % 2 == 0)
			++newRow;
		// From an even column the lower-right neighbour is one row down; from an odd column it
		// keeps the row. Example: column 0 row 2 goes to column 1 row 3, and column 1 row 2 goes
		// to column 2 row 2. So the last row refuses the move only from even columns.
		if (newRow >= rows)
			return;

		Node node = cells[newCol][newRow];
		if (node.facing >= 0)
		{
			cursor.col = newCol;
			cursor.row = newRow;
			
			if (cursor.active)
			{
				float s = Camera.scale;
				float x = offsetX + Board.getColumnX(cursor.col);
				float y = offsetY + Board.getCellY(cursor.col, cursor.row);

				Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
			}
		}
	}

	public static void moveCursorDownLeft()
	{
		int newCol = cursor.col;
		int newRow = cursor.row;

		if (--newCol < 0)
			return;
		
		if (cursor.col % 2 == 0)
			++newRow;
		// This mirrors moving down-right, so the column parity of the starting cell decides
		// whether the row grows by one.
		if (newRow >= rows)
			return;

		Node node = cells[newCol][newRow];
		if (node.facing >= 0)
		{
			cursor.col = newCol;
			cursor.row = newRow;
			
			if (cursor.active)
			{
				float s = Camera.scale;
				float x = offsetX + Board.getColumnX(cursor.col);
				float y = offsetY + Board.getCellY(cursor.col, cursor.row);

				Board.onDrag(Camera.originX + x * s, Camera.originY + y * s);
			}
		}
	}

	
	
	// --------------------------------------------------------------------------
	// GENERACION MANUAL de LEVELS

	private static void linkCells(int pathIndex, int col1, int row1, int col2, int row2)
	{
		// Both cells are marked as endpoints of path pathIndex with no check of position or
		// previous content, so a later call on the same cell overwrites it. pathIndex must stay
		// between 1 and 8, because onPress and checkWin index the nine-slot paths array by facing.
		cells[col1][row1].facing = pathIndex;
		cells[col2][row2].facing = pathIndex;
	}

	public static void loadLevel(int gridSize, int levelId)
	{
		// Each call rebuilds the board through createBoard, then removes edge cells and links
		// endpoint pairs for the chosen level. A gridSize other than 5 or 6 builds nothing and
		// keeps the previous board. A levelId above 49 gives a board with no endpoints and leaves
		// starCount as it was.
		if (gridSize == 5)
		{
			Board.createBoard(5, 5);
		
			// Levels below 20 and from 30 to 39 drop the bottom cell of each even column. Levels
			// 20 to 29 and from 40 up drop the top cell of each odd column instead; for example,
			// level 25 removes cells [1][0] and [3][0].
			if (levelId < 20 || (levelId >= 31 && levelId < 40) || levelId == 30)
			{
				// Inutilitzem algunes cel·les de la vora per a reduir el tauler
				cells[0][4].facing = -1;
				cells[2][4].facing = -1;
				cells[4][4].facing = -1;
			}
			else
			{
				cells[1][0].facing = -1;
				cells[3][0].facing = -1;
			}
			
			// ---------------------------------------------------------------------------
	
			if(levelId == 0)
			{ 
				// Each linkCells call places one pair of endpoints, and each level then sets
				// starCount to its number of pairs, here 5.
				linkCells( 6, 0, 0, 0, 3);
				linkCells( 4, 1, 0, 1, 4);
				linkCells( 8, 2, 0, 2, 3);
				linkCells( 3, 3, 0, 3, 4);
				linkCells( 5, 4, 0, 4, 3);
				
				starCount = 5;
			}
			
			else if(levelId == 1)
			{ 
				linkCells( 8, 0, 0, 1, 4);
				linkCells( 4, 1, 0, 2, 3);
				linkCells( 3, 2, 0, 2, 2);
				linkCells( 6, 3, 0, 4, 3);
				linkCells( 5, 3, 1, 3, 4);
				
				starCount = 5;
			}
	
			else if(levelId == 2)
			{ 
				linkCells( 6, 0, 0, 0, 3);
				linkCells( 4, 1, 0, 1, 4);
				linkCells( 3, 2, 0, 4, 3);
				linkCells( 8, 3, 0, 4, 2);
				linkCells( 2, 3, 1, 3, 3);
				
				starCount = 5;
			}
			
			else if(levelId == 3)
			{ 
				linkCells( 6, 0, 0, 1, 4);
				linkCells( 4, 3, 0, 3, 4);
				linkCells( 3, 2, 0, 2, 2);
				linkCells( 8, 1, 0, 3, 1);
				
				starCount = 4;
			}
	
			else if(levelId == 4)
			{ 
				linkCells( 6, 0, 3, 3, 4);
				linkCells( 4, 0, 2, 4, 1);
				linkCells( 3, 1, 1, 4, 0);
				linkCells( 8, 0, 1, 1, 0);
				linkCells( 2, 1, 4, 3, 3);
				
				starCount = 5;
			}
			
			else if(levelId == 5)
			{ 
				linkCells( 6, 0, 0, 3, 3);
				linkCells( 4, 2, 0, 4, 0);
				linkCells( 3, 2, 2, 3, 4);
				linkCells( 8, 1, 0, 1, 3);
				linkCells( 2, 2, 1, 4, 1);
				
				starCount = 5;
			}
			
			else if(levelId == 6)
			{ 
				linkCells( 6, 1, 1, 1, 3);
				linkCells( 4, 3, 1, 3, 3);
				linkCells( 3, 1, 0, 2, 2);
				linkCells( 8, 2, 1, 3, 4);
				
				starCount = 4;
			}
	
			else if(levelId == 7)
			{ 
				linkCells( 6, 2, 1, 3, 4);
				linkCells( 4, 0, 0, 3, 3);
				linkCells( 3, 2, 2, 3, 1);
				linkCells( 8, 1, 0, 1, 3);
				
				starCount = 4;
			}
	
			else if(levelId == 8)
			{ 
				linkCells( 6, 3, 0, 3, 4);
				linkCells( 4, 0, 0, 2, 1);
				linkCells( 3, 1, 2, 3, 3);
				linkCells( 8, 0, 1, 1, 4);
				linkCells( 2, 1, 0, 2, 2);
				
				starCount = 5;
			}
			
			else if(levelId == 9)
			{ 
				linkCells( 6, 3, 0, 1, 2);
				linkCells( 4, 0, 3, 2, 3);
				linkCells( 3, 3, 2, 3, 4);
				linkCells( 8, 1, 0, 4, 0);
				linkCells( 2, 4, 1, 4, 3);
				
				starCount = 5;
			}
	
			else if(levelId == 10)
			{ 
				linkCells( 6, 1, 0, 0, 2);
				linkCells( 4, 3, 0, 4, 2);
				linkCells( 3, 1, 1, 3, 1);
				linkCells( 8, 1, 3, 3, 3);
				linkCells( 2, 1, 2, 3, 2);
				linkCells( 5, 0, 3, 4, 3);
			
				starCount = 6;
			}
	
			else if(levelId == 11)
			{ 
				linkCells( 6, 4, 0, 3, 4);
				linkCells( 4, 0, 1, 3, 3);
				linkCells( 3, 1, 0, 2, 2);
				linkCells( 8, 0, 0, 1, 3);
				linkCells( 2, 3, 0, 3, 2);
				
				starCount = 5;
			}
	
			else if(levelId == 12)
			{ 
				linkCells( 6, 1, 1, 2, 2);
				linkCells( 4, 2, 1, 4, 2);
				linkCells( 3, 1, 3, 4, 0);
				linkCells( 8, 3, 2, 4, 3);
				linkCells( 2, 0, 3, 3, 4);
				
				starCount = 5;
			}
	
			else if(levelId == 13)
			{ 
				linkCells( 6, 1, 0, 1, 3);
				linkCells( 4, 3, 1, 3, 4);
				linkCells( 8, 0, 0, 4, 3);
				
				starCount = 3;
			}
	
			else if(levelId == 14)
			{ 
				linkCells( 6, 1, 1, 3, 3);
				linkCells( 4, 1, 3, 3, 2);
				linkCells( 3, 1, 0, 1, 4);
				linkCells( 8, 2, 3, 4, 3);
				linkCells( 2, 1, 2, 3, 1);
				
				starCount = 5;
			}
	
			else if(levelId == 15)
			{ 
				linkCells( 6, 0, 0, 1, 2);
				linkCells( 4, 2, 1, 1, 4);
				linkCells( 3, 3, 0, 3, 4);
				linkCells( 2, 1, 3, 3, 3);
				
				starCount = 4;
			}
	
			else if(levelId == 16)
			{ 
				linkCells( 6, 3, 0, 3, 2);
				linkCells( 4, 4, 0, 3, 4);
				linkCells( 3, 1, 1, 1, 3);
				linkCells( 8, 2, 2, 3, 1);
				
				starCount = 4;
			}
	
			else if(levelId == 17)
			{ 
				linkCells( 6, 0, 2, 2, 2);
				linkCells( 4, 1, 3, 3, 3);
				linkCells( 3, 0, 1, 1, 0);
				linkCells( 8, 3, 0, 3, 4);
				linkCells( 2, 1, 1, 3, 1);
				
				starCount = 5;
			}
	
			else if(levelId == 18)
			{ 
				linkCells( 6, 1, 1, 3, 3);
				linkCells( 4, 0, 2, 1, 4);
				linkCells( 3, 3, 0, 1, 3);
				linkCells( 8, 3, 1, 2, 2);
				
				starCount = 4;
			}
	
			else if(levelId == 19)
			{ 
				linkCells( 6, 0, 2, 3, 3);
				linkCells( 4, 0, 3, 4, 2);
				linkCells( 3, 1, 1, 3, 1);
				linkCells( 8, 1, 0, 3, 0);
				
				starCount = 4;
			}
			
			else if(levelId == 20)
			{ 
				linkCells( 6, 0, 0, 0, 4);
				linkCells( 4, 1, 1, 1, 4);
				linkCells( 3, 3, 1, 3, 4);
				linkCells( 8, 2, 0, 2, 4);
				linkCells( 2, 4, 0, 4, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 21)
			{ 
				linkCells( 6, 0, 0, 0, 4);
				linkCells( 4, 2, 0, 2, 4);
				linkCells( 3, 0, 1, 0, 3);
				linkCells( 8, 4, 0, 4, 4);
				linkCells( 2, 4, 1, 4, 3);
				
				starCount = 5;
			}
	
			else if(levelId == 22)
			{ 
				linkCells( 6, 0, 0, 0, 3);
				linkCells( 4, 0, 4, 3, 1);
				linkCells( 3, 2, 0, 2, 3);
				linkCells( 8, 4, 0, 4, 4);
				linkCells( 2, 1, 1, 1, 3);
				
				starCount = 5;
			}
	
			else if(levelId == 23)
			{ 
				linkCells( 6, 3, 1, 2, 3);
				linkCells( 4, 0, 0, 1, 3);
				linkCells( 3, 2, 0, 2, 2);
				linkCells( 8, 4, 0, 4, 4);
				linkCells( 2, 0, 1, 0, 4);
				linkCells( 7, 1, 4, 3, 4);
	
				starCount = 6;
			}
	
			else if(levelId == 24)
			{ 
				linkCells( 6, 3, 1, 2, 3);
				linkCells( 4, 2, 1, 4, 0);
				linkCells( 3, 0, 0, 0, 4);
				linkCells( 8, 4, 2, 4, 4);
				linkCells( 2, 1, 3, 3, 3);
				
				starCount = 5;
			}
	
			else if(levelId == 25)
			{ 
				linkCells( 6, 4, 1, 4, 4);
				linkCells( 4, 0, 0, 2, 1);
				linkCells( 3, 0, 4, 3, 4);
				linkCells( 8, 2, 0, 4, 0);
				linkCells( 2, 1, 2, 3, 2);
				linkCells( 7, 0, 1, 0, 3);
				linkCells( 1, 1, 3, 3, 3);
				
				starCount = 7;
			}
	
			else if(levelId == 26)
			{ 
				linkCells( 6, 4, 2, 4, 4);
				linkCells( 4, 4, 0, 2, 1);
				linkCells( 3, 0, 1, 3, 3);
				linkCells( 8, 1, 4, 3, 4);
				linkCells( 2, 0, 2, 0, 4);
				linkCells( 7, 2, 2, 4, 1);
				linkCells( 1, 0, 0, 2, 0);
				
				starCount = 7;
			}
	
			else if(levelId == 27)
			{ 
				linkCells( 6, 1, 3, 3, 3);
				linkCells( 4, 1, 2, 3, 2);
				linkCells( 3, 4, 1, 4, 3);
				linkCells( 8, 0, 0, 4, 0);
				linkCells( 2, 2, 4, 4, 4);
				linkCells( 7, 0, 1, 0, 3);
				linkCells( 1, 0, 4, 2, 3);
			
				starCount = 7;
			}
	
			else if(levelId == 28)
			{ 
				linkCells( 6, 0, 4, 3, 2);
				linkCells( 4, 0, 0, 0, 3);
				linkCells( 3, 4, 1, 4, 3);
				linkCells( 8, 2, 4, 4, 4);
				linkCells( 2, 1, 3, 2, 0);
				linkCells( 7, 2, 2, 4, 0);
			
				starCount = 6;
			}
	
			else if(levelId == 29)
			{ 
				linkCells( 6, 0, 1, 4, 1);
				linkCells( 4, 0, 2, 0, 4);
				linkCells( 3, 4, 2, 4, 4);
				linkCells( 8, 2, 1, 4, 0);
				linkCells( 2, 1, 4, 3, 4);
				linkCells( 7, 1, 3, 3, 3);
				linkCells( 1, 0, 0, 2, 0);
			
				starCount = 7;
			}
	
			else if(levelId == 30)
			{ 
				linkCells( 6, 4, 0, 4, 3);
				linkCells( 8, 2, 0, 2, 3);
				linkCells( 2, 0, 0, 0, 3);
			
				starCount = 3;
			}
	
			else if(levelId == 31)
			{ 
				// With a single pair, path 6 has to cover every free cell of the board on its own
				// for checkWin's second pass to succeed.
				linkCells( 6, 2, 1, 2, 2);
				
				starCount = 1;
			}
	
			else if(levelId == 32)
			{ 
				linkCells( 6, 3, 0, 1, 3);
				linkCells( 4, 2, 0, 3, 3);
				linkCells( 3, 3, 2, 3, 4);
				linkCells( 8, 0, 1, 1, 0);
			
				starCount = 4;
			}
	
			else if(levelId == 33)
			{ 
				linkCells( 6, 0, 0, 4, 2);
				linkCells( 4, 0, 3, 4, 3);
				linkCells( 3, 1, 4, 3, 4);
				linkCells( 8, 1, 0, 3, 0);
			
				starCount = 4;
			}
	
			else if(levelId == 34)
			{ 
				linkCells( 6, 3, 2, 3, 4);
				linkCells( 4, 1, 3, 3, 1);
				linkCells( 8, 0, 0, 4, 0);
			
				starCount = 3;
			}
	
			else if(levelId == 35)
			{ 
				linkCells( 6, 1, 0, 3, 0);
				linkCells( 4, 1, 3, 2, 0);
				linkCells( 8, 3, 1, 3, 3);
			
				starCount = 3;
			}
	
			else if(levelId == 36)
			{ 
				linkCells( 6, 2, 0, 2, 3);
				linkCells( 4, 1, 3, 3, 4);
				linkCells( 3, 3, 2, 4, 3);
				linkCells( 8, 1, 1, 3, 0);
			
				starCount = 4;
			}
	
			else if(levelId == 37)
			{ 
				linkCells( 6, 3, 0, 4, 1);
				linkCells( 4, 1, 2, 3, 1);
				linkCells( 3, 1, 0, 1, 4);
				linkCells( 8, 2, 0, 3, 3);
			
				starCount = 4;
			}
	
			else if(levelId == 38)
			{ 
				linkCells( 6, 1, 3, 3, 1);
				linkCells( 4, 0, 3, 2, 1);
				linkCells( 3, 3, 0, 4, 3);
				linkCells( 8, 0, 1, 1, 0);
				linkCells( 2, 1, 4, 3, 4);
				
				starCount = 5;
			}
	
			else if(levelId == 39)
			{ 
				linkCells( 6, 3, 1, 3, 3);
				linkCells( 4, 0, 0, 4, 0);
				linkCells( 3, 1, 0, 3, 0);
				linkCells( 8, 1, 2, 1, 3);
			
				starCount = 4;
			}
	
			else if(levelId == 40)
			{ 
				// Only paths 4 and 3 are used; the indices need not be consecutive, because paths
				// has a slot for every index up to 8.
				linkCells( 4, 0, 1, 4, 1);
				linkCells( 3, 0, 3, 4, 3);
			
				starCount = 2;
			}
	
			else if(levelId == 41)
			{ 
				linkCells( 6, 0, 0, 2, 4);
				linkCells( 4, 1, 1, 4, 4);
				linkCells( 3, 4, 0, 3, 2);
				linkCells( 8, 2, 0, 4, 3);
			
				starCount = 4;
			}
	
			else if(levelId == 42)
			{ 
				linkCells( 6, 0, 0, 3, 4);
				linkCells( 4, 2, 2, 2, 4);
				linkCells( 3, 0, 2, 0, 4);
				linkCells( 8, 0, 1, 1, 4);
				linkCells( 2, 4, 0, 4, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 43)
			{ 
				linkCells( 6, 0, 2, 4, 2);
				linkCells( 4, 0, 1, 4, 0);
				linkCells( 3, 0, 4, 2, 3);
				linkCells( 8, 0, 0, 3, 1);
				linkCells( 2, 2, 4, 4, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 44)
			{ 
				linkCells( 6, 1, 2, 3, 2);
				linkCells( 4, 1, 3, 3, 3);
				linkCells( 3, 0, 0, 4, 0);
				linkCells( 8, 0, 2, 2, 4);
				linkCells( 2, 4, 2, 4, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 45)
			{ 
				linkCells( 6, 1, 2, 4, 0);
				linkCells( 4, 3, 1, 3, 3);
				linkCells( 3, 0, 0, 1, 4);
				linkCells( 8, 1, 1, 2, 2);
			
				starCount = 4;
			}
	
			else if(levelId == 46)
			{ 
				linkCells( 6, 0, 4, 4, 0);
				linkCells( 4, 1, 4, 4, 3);
				linkCells( 3, 0, 0, 2, 0);
				linkCells( 8, 0, 1, 3, 1);
				linkCells( 2, 2, 4, 4, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 47)
			{ 
				linkCells( 6, 2, 0, 2, 4);
				linkCells( 4, 4, 0, 3, 3);
				linkCells( 3, 0, 4, 1, 3);
				linkCells( 8, 3, 4, 4, 1);
				linkCells( 2, 0, 0, 0, 1);
				linkCells( 7, 0, 3, 1, 2);
				
				starCount = 6;
			}
	
			else if(levelId == 48)
			{ 
				linkCells( 4, 0, 3, 2, 2);
				linkCells( 8, 2, 0, 1, 2);
				linkCells( 6, 0, 4, 4, 4);
				linkCells( 3, 4, 0, 4, 3);
			
				starCount = 4;
			}
	
			else if(levelId == 49)
			{ 
				linkCells( 4, 0, 0, 4, 4);
				linkCells( 8, 1, 2, 2, 4);
				linkCells( 6, 2, 0, 3, 3);
		
				starCount = 3;
			}
		}
	
		// ------------------------------------------------------------------------------------------
	
		else if (gridSize == 6)
		{
			// Levels 20 to 29 and from 40 up use a 6 by 7 board with eight edge cells removed; all
			// others use 6 by 6 with two corner cells removed. For 6 by 7, offsetX = (480 - 427.5)
			// / 2 = 26.25 and offsetY = (800 - 584.55) / 2 = 107.725.
			if (levelId >= 20 && (levelId <= 29 || levelId >= 40))
			{
				Board.createBoard(6, 7);
				
				// Inutilitzem algunes cel·les de la vora per a reduir el tauler
				cells[1][0].facing = -1;
				cells[3][0].facing = -1;
				cells[4][0].facing = -1;
				cells[5][0].facing = -1;
				cells[0][6].facing = -1;
				cells[1][6].facing = -1;
				cells[2][6].facing = -1;
				// Rows 0 and 6 each keep only part of their cells, so the outline of the 6 by 7
				// board narrows at the top and bottom.
				cells[4][6].facing = -1;
			}
			else
			{
				Board.createBoard(6, 6);
	
				// Inutilitzem algunes cel·les de la vora per a reduir el tauler
				cells[0][5].facing = -1;
				// The 6 by 6 board only loses one corner cell on each side, [0][5] and [5][0].
				cells[5][0].facing = -1;
			}
		
			// ---------------------------------------------------------------------------
	
			if(levelId == 0)
			{ 
				linkCells( 6, 3, 1, 2, 5);
				linkCells( 4, 0, 0, 2, 3);
				linkCells( 3, 5, 1, 3, 4);
				linkCells( 8, 1, 2, 5, 4);
				linkCells( 7, 5, 3, 4, 4);
			
				starCount = 5;
			}
			
			else if(levelId == 1)
			{ 
				linkCells( 6, 3, 1, 5, 5);
				linkCells( 4, 0, 2, 5, 1);
				linkCells( 3, 1, 2, 4, 5);
				linkCells( 8, 1, 1, 4, 4);
				linkCells( 2, 1, 4, 2, 5);
				linkCells( 7, 1, 5, 2, 3);
			
				starCount = 6;
			}
	
			else if(levelId == 2)
			{ 
				linkCells( 6, 2, 1, 2, 4);
				linkCells( 4, 3, 0, 5, 3);
				linkCells( 3, 1, 1, 0, 3);
				linkCells( 8, 1, 3, 4, 1);
				linkCells( 2, 4, 5, 5, 4);
				linkCells( 7, 0, 5, 4, 4);
				
				starCount = 6;
			}
	
			else if(levelId == 3)
			{ 
				linkCells( 6, 3, 0, 4, 2);
				linkCells( 4, 2, 5, 5, 3);
				linkCells( 3, 4, 1, 4, 3);
				linkCells( 8, 0, 2, 4, 4);
				linkCells( 2, 1, 1, 1, 4);
				linkCells( 7, 0, 1, 3, 1);
				linkCells( 1, 2, 1, 2, 3);
				
				starCount = 7;
			}
			
			else if(levelId == 4)
			{ 
				linkCells( 6, 1, 2, 1, 4);
				linkCells( 4, 1, 0, 4, 1);
				linkCells( 3, 5, 3, 5, 5);
				linkCells( 8, 3, 0, 4, 5);
				linkCells( 2, 0, 0, 3, 5);
				linkCells( 7, 0, 1, 2, 2);
				
				starCount = 6;
			}
			
			else if(levelId == 5)
			{ 
				linkCells( 6, 0, 4, 4, 4);
				linkCells( 4, 1, 4, 4, 2);
				linkCells( 3, 0, 3, 4, 0);
				linkCells( 8, 1, 1, 3, 2);
				linkCells( 2, 4, 5, 5, 2);
				linkCells( 7, 2, 2, 5, 1);
				
				starCount = 6;
			}
	
			else if(levelId == 6)
			{ 
				linkCells( 6, 0, 1, 0, 3);
				linkCells( 4, 2, 1, 4, 4);
				linkCells( 3, 0, 0, 1, 4);
				linkCells( 8, 1, 1, 1, 3);
				linkCells( 2, 0, 4, 2, 5);
				linkCells( 7, 3, 1, 4, 2);
				linkCells( 1, 3, 2, 4, 3);
				
				starCount = 7;
			}
	
			else if(levelId == 7)
			{ 
				linkCells( 6, 2, 4, 4, 2);
				linkCells( 4, 0, 4, 3, 1);
				linkCells( 3, 2, 2, 4, 3);
				linkCells( 8, 1, 1, 5, 1);
				linkCells( 2, 1, 3, 4, 4);
				linkCells( 7, 0, 1, 1, 0);
				
				starCount = 6;
			}
			
			else if(levelId == 8)
			{ 
				linkCells( 6, 0, 3, 4, 0);
				linkCells( 4, 0, 4, 5, 1);
				linkCells( 3, 1, 1, 1, 4);
				linkCells( 8, 2, 4, 4, 3);
				linkCells( 2, 3, 2, 4, 4);
				
				starCount = 5;
			}
			
			else if(levelId == 9)
			{ 
				linkCells( 6, 1, 4, 5, 4);
				linkCells( 4, 4, 0, 4, 2);
				linkCells( 3, 1, 3, 5, 2);
				linkCells( 8, 1, 1, 5, 1);
				linkCells( 2, 0, 2, 5, 5);
				
				starCount = 5;
			}
	
			else if(levelId == 10)
			{ 
				linkCells( 6, 3, 0, 1, 4);
				linkCells( 4, 2, 4, 4, 1);
				linkCells( 3, 4, 3, 4, 5);
				linkCells( 8, 0, 4, 5, 5);
				linkCells( 2, 0, 3, 1, 1);
				linkCells( 7, 4, 0, 5, 2);
				linkCells( 1, 0, 0, 2, 0);
			
				starCount = 7;
			}
	
			else if(levelId == 11)
			{ 
				linkCells( 6, 0, 3, 5, 1);
				linkCells( 4, 0, 4, 5, 3);
				linkCells( 3, 1, 4, 5, 2);
				linkCells( 8, 2, 5, 4, 4);
				linkCells( 2, 0, 2, 1, 1);
				linkCells( 7, 4, 5, 5, 4);
				linkCells( 1, 0, 0, 4, 0);
				linkCells( 5, 1, 2, 3, 1);
			
				starCount = 8;
			}
	
			else if(levelId == 12)
			{ 
				linkCells( 6, 1, 0, 2, 4);
				linkCells( 4, 3, 1, 4, 4);
				linkCells( 3, 2, 0, 5, 1);
				linkCells( 8, 3, 3, 4, 1);
				linkCells( 2, 0, 0, 2, 5);
				linkCells( 7, 2, 1, 2, 3);
				
				starCount = 6;
			}
	
			else if(levelId == 13)
			{ 
				linkCells( 6, 3, 1, 5, 5);
				linkCells( 4, 1, 0, 4, 5);
				linkCells( 3, 1, 1, 1, 4);
				linkCells( 8, 0, 0, 2, 5);
				linkCells( 2, 3, 0, 5, 4);
				linkCells( 7, 3, 2, 3, 4);
	
				starCount = 6;
			}
			
			else if(levelId == 14)
			{ 
				linkCells( 6, 1, 2, 5, 1);
				linkCells( 4, 1, 4, 4, 2);
				linkCells( 3, 0, 3, 4, 4);
				linkCells( 8, 1, 1, 2, 4);
				linkCells( 2, 4, 5, 5, 4);
				linkCells( 7, 0, 0, 3, 0);
			
				starCount = 6;
			}
	
			else if(levelId == 15)
			{ 
				linkCells( 6, 3, 0, 3, 5);
				linkCells( 4, 0, 1, 1, 3);
				linkCells( 3, 2, 2, 2, 5);
				linkCells( 8, 1, 4, 3, 4);
				linkCells( 2, 0, 0, 4, 4);
		
				starCount = 5;
			}
	
			else if(levelId == 16)
			{ 
				linkCells( 6, 0, 0, 4, 1);
				linkCells( 4, 0, 4, 2, 2);
				linkCells( 3, 3, 2, 4, 5);
				linkCells( 8, 1, 0, 5, 5);
				linkCells( 2, 1, 2, 2, 3);
				linkCells( 7, 0, 1, 2, 4);
			
				starCount = 6;
			}
			
			else if(levelId == 17)
			{ 
				linkCells( 6, 1, 0, 1, 5);
				linkCells( 4, 3, 2, 3, 5);
				linkCells( 3, 2, 1, 3, 4);
				linkCells( 8, 2, 5, 4, 5);
				linkCells( 2, 3, 0, 5, 2);
			
				starCount = 5;
			}
	
			else if(levelId == 18)
			{ 
				linkCells( 6, 2, 3, 4, 2);
				linkCells( 4, 1, 1, 2, 4);
				linkCells( 3, 2, 2, 3, 1);
				linkCells( 8, 4, 1, 4, 5);
				linkCells( 2, 5, 3, 5, 5);
			
				starCount = 5;
			}
	
			else if(levelId == 19)
			{ 
				linkCells( 6, 2, 1, 3, 3);
				linkCells( 4, 2, 4, 4, 2);
				linkCells( 3, 3, 1, 5, 5);
				linkCells( 8, 1, 1, 1, 4);
				linkCells( 2, 4, 3, 4, 5);
				linkCells( 7, 3, 0, 5, 1);
			
				starCount = 6;
			}
	
			else if(levelId == 20)
			{ 
				// Row 6 only exists on the 6 by 7 board built for this level range; on a 6 by 6
				// board the same coordinates would fall outside the cells array.
				linkCells( 6, 0, 5, 3, 6);
				linkCells( 4, 1, 2, 5, 6);
				linkCells( 3, 0, 0, 0, 4);
				linkCells( 8, 2, 1, 3, 4);
				linkCells( 2, 3, 2, 5, 5);
				linkCells( 7, 1, 1, 4, 2);
				linkCells( 1, 5, 1, 5, 4);
				
				starCount = 7;
			}
	
			else if(levelId == 21)
			{ 
				linkCells( 6, 4, 1, 2, 4);
				linkCells( 4, 5, 1, 5, 6);
				linkCells( 3, 1, 1, 3, 4);
				linkCells( 8, 3, 6, 4, 3);
				linkCells( 2, 0, 2, 0, 5);
				linkCells( 7, 0, 0, 2, 1);
			
				starCount = 6;
			}
	
			else if(levelId == 22)
			{ 
				linkCells( 6, 0, 0, 5, 6);
				linkCells( 4, 2, 0, 4, 1);
				linkCells( 3, 0, 3, 0, 5);
				linkCells( 8, 1, 4, 3, 5);
				linkCells( 2, 1, 1, 4, 2);
				linkCells( 7, 5, 1, 5, 3);
				linkCells( 1, 0, 2, 1, 5);
				
				starCount = 7;
			}
	
			else if(levelId == 23)
			{ 
				linkCells( 6, 1, 2, 1, 4);
				linkCells( 4, 2, 2, 2, 4);
				linkCells( 3, 5, 2, 4, 4);
				linkCells( 8, 2, 1, 3, 5);
				linkCells( 2, 5, 3, 5, 6);
				linkCells( 7, 0, 0, 5, 1);
				linkCells( 1, 0, 1, 0, 4);
				linkCells( 5, 0, 5, 4, 5);
				
				starCount = 8;
			}
	
			else if(levelId == 24)
			{ 
				linkCells( 6, 1, 3, 5, 4);
				linkCells( 4, 3, 6, 5, 5);
				linkCells( 3, 0, 1, 0, 5);
				linkCells( 8, 2, 4, 5, 6);
				linkCells( 2, 1, 2, 4, 2);
				linkCells( 7, 0, 0, 4, 1);
				linkCells( 1, 5, 1, 5, 3);
			
				starCount = 7;
			}
	
			else if(levelId == 25)
			{ 
				linkCells( 6, 2, 5, 4, 5);
				linkCells( 4, 3, 5, 5, 6);
				linkCells( 3, 0, 0, 0, 3);
				linkCells( 8, 0, 4, 4, 1);
				linkCells( 2, 1, 2, 3, 2);
				linkCells( 7, 0, 5, 4, 3);
				linkCells( 1, 5, 1, 5, 4);
				linkCells( 5, 1, 3, 2, 1);
				
				starCount = 8;
			}
	
			else if(levelId == 26)
			{ 
				linkCells( 6, 4, 3, 4, 5);
				linkCells( 4, 2, 2, 5, 6);
				linkCells( 3, 1, 1, 4, 2);
				linkCells( 8, 5, 1, 5, 4);
				linkCells( 2, 0, 0, 0, 5);
				linkCells( 7, 1, 5, 3, 6);
			
				starCount = 6;
			}
	
			else if(levelId == 27)
			{ 
				linkCells( 6, 1, 1, 5, 1);
				linkCells( 4, 0, 5, 5, 2);
				linkCells( 3, 0, 0, 2, 1);
				linkCells( 8, 0, 2, 0, 4);
				linkCells( 2, 5, 3, 5, 6);
				linkCells( 7, 3, 5, 4, 3);
				linkCells( 1, 3, 3, 4, 4);
				
				starCount = 7;
			}
	
			else if(levelId == 28)
			{ 
				linkCells( 6, 3, 3, 3, 6);
				linkCells( 4, 2, 2, 2, 5);
				linkCells( 3, 1, 1, 5, 1);
				linkCells( 8, 5, 2, 5, 6);
				linkCells( 2, 0, 3, 0, 5);	
				linkCells( 7, 0, 0, 0, 2);
				linkCells( 1, 1, 5, 4, 5);
				
				starCount = 7;
			}
	
			else if(levelId == 29)
			{ 
				linkCells( 6, 5, 1, 5, 6);
				linkCells( 4, 2, 5, 3, 2);
				linkCells( 3, 0, 0, 0, 5);
				linkCells( 8, 1, 5, 2, 1);
				linkCells( 2, 1, 4, 3, 6);
			
				starCount = 5;
			}
	
			else if(levelId == 30)
			{ 
				linkCells( 6, 2, 1, 2, 3);
				linkCells( 4, 0, 1, 1, 0);
				linkCells( 3, 3, 2, 5, 2);
				linkCells( 8, 4, 1, 5, 5);
				linkCells( 2, 0, 2, 4, 4);
				linkCells( 7, 3, 0, 5, 1);
			
				starCount = 6;
			}
	
			else if(levelId == 31)
			{ 
				linkCells( 6, 1, 1, 2, 5);
				linkCells( 4, 0, 4, 3, 3);
				linkCells( 3, 3, 0, 5, 1);
				linkCells( 8, 2, 4, 4, 4);
		
				starCount = 4;
			}
	
			else if(levelId == 32)
			{ 
				linkCells( 6, 1, 0, 4, 4);
				linkCells( 4, 0, 0, 2, 1);
				linkCells( 3, 3, 0, 4, 5);
				linkCells( 8, 3, 3, 4, 2);
				linkCells( 2, 1, 4, 3, 5);
				linkCells( 7, 0, 1, 2, 5);
			
				starCount = 6;
			}
	
			else if(levelId == 33)
			{ 
				linkCells( 6, 1, 2, 4, 3);
				linkCells( 4, 1, 1, 2, 2);
				linkCells( 3, 0, 0, 4, 1);
				linkCells( 8, 3, 3, 5, 3);
				linkCells( 2, 0, 3, 5, 5);
				linkCells( 7, 3, 0, 5, 2);
				linkCells( 1, 1, 4, 2, 4);
				
				starCount = 7;
			}
	
			else if(levelId == 34)
			{ 
				linkCells( 6, 2, 3, 5, 2);
				linkCells( 4, 0, 3, 3, 2);
				linkCells( 3, 0, 1, 1, 3);
				linkCells( 8, 3, 0, 5, 1);
				linkCells( 2, 0, 4, 2, 5);
				linkCells( 7, 0, 0, 1, 2);
				linkCells( 1, 4, 2, 5, 4);
				linkCells( 5, 4, 3, 5, 5);
				
				starCount = 8;
			}
	
			else if(levelId == 35)
			{ 
				linkCells( 6, 3, 0, 5, 1);
				linkCells( 4, 0, 0, 5, 2);
				linkCells( 3, 1, 1, 2, 5);
				linkCells( 8, 2, 2, 4, 3);
				linkCells( 2, 2, 3, 4, 4);
				linkCells( 7, 3, 2, 4, 2);
			
				starCount = 6;
			}
	
			else if(levelId == 36)
			{ 
				linkCells( 6, 2, 3, 4, 4);
				linkCells( 4, 4, 3, 4, 5);
				linkCells( 3, 0, 1, 1, 0);
				linkCells( 8, 3, 0, 5, 3);
				linkCells( 2, 2, 1, 3, 2);
				linkCells( 7, 1, 3, 3, 4);
			
				starCount = 6;
			}
	
			else if(levelId == 37)
			{ 
				linkCells( 6, 2, 3, 4, 5);
				linkCells( 4, 2, 4, 4, 2);
				linkCells( 3, 0, 2, 1, 1);
				linkCells( 8, 3, 3, 5, 5);
				linkCells( 2, 3, 0, 5, 1);
				linkCells( 7, 0, 1, 5, 3);
				linkCells( 1, 0, 4, 3, 5);
				
				starCount = 7;
			}
			
			else if(levelId == 38)
			{ 
				linkCells( 6, 1, 2, 2, 3);
				linkCells( 4, 1, 4, 2, 5);
				linkCells( 3, 3, 0, 5, 1);
				linkCells( 8, 0, 4, 3, 5);
				linkCells( 2, 4, 4, 5, 3);
				linkCells( 7, 1, 0, 5, 2);
				linkCells( 1, 4, 5, 5, 4);
			
				starCount = 7;
			}
	
			else if(levelId == 39)
			{ 
				linkCells( 6, 0, 1, 0, 4);
				linkCells( 4, 0, 3, 2, 4);
				linkCells( 8, 1, 4, 3, 2);
			
				starCount = 3;
			}
	
			else if(levelId == 40)
			{ 
				linkCells( 6, 2, 0, 5, 1);
				linkCells( 4, 0, 0, 5, 3);
				linkCells( 3, 0, 2, 5, 5);
				linkCells( 8, 0, 1, 5, 4);
				linkCells( 2, 1, 5, 3, 6);
				linkCells( 7, 0, 5, 5, 6);
			
				starCount = 6;
			}
	
			else if(levelId == 41)
			{ 
				linkCells( 6, 0, 1, 0, 5);
				linkCells( 4, 0, 0, 2, 4);
				linkCells( 3, 3, 2, 5, 6);
				linkCells( 8, 2, 0, 3, 6);
				linkCells( 7, 5, 1, 5, 5);
				
				starCount = 5;
			}
	
			else if(levelId == 42)
			{ 
				linkCells( 6, 4, 1, 5, 5);
				linkCells( 4, 4, 2, 2, 3);
				linkCells( 3, 1, 5, 2, 1);
				linkCells( 8, 3, 2, 4, 3);
				linkCells( 2, 2, 5, 4, 4);
				linkCells( 7, 0, 0, 3, 1);
				linkCells( 1, 3, 6, 5, 6);
				
				starCount = 7;
			}
	
			else if(levelId == 43)
			{ 
				linkCells( 6, 1, 4, 3, 4);
				linkCells( 4, 0, 3, 2, 0);
				linkCells( 3, 0, 0, 0, 2);
				linkCells( 8, 1, 1, 2, 3);
				linkCells( 2, 3, 1, 3, 6);
				linkCells( 7, 4, 1, 5, 2);
				
				starCount = 6;
			}
	
			else if(levelId == 44)
			{ 
				linkCells( 6, 0, 5, 1, 3);
				linkCells( 4, 4, 5, 5, 5);
				linkCells( 3, 2, 0, 5, 2);
				linkCells( 8, 0, 3, 1, 5);
				linkCells( 2, 0, 1, 3, 6);
				
				starCount = 5;
			}
	
			else if(levelId == 45)
			{ 
				// There is no path 6 pair here; paths 3, 8, 2, 7 and 1 give the five pairs counted
				// by starCount.
				linkCells( 3, 0, 2, 3, 5);
				linkCells( 8, 1, 4, 3, 3);
				linkCells( 2, 2, 2, 0, 5);
				linkCells( 7, 2, 5, 5, 5);
				linkCells( 1, 1, 2, 2, 4);
			
				starCount = 5;
			}
	
			else if(levelId == 46)
			{ 
				linkCells( 6, 1, 2, 3, 2);
				linkCells( 4, 2, 1, 3, 4);
				linkCells( 3, 3, 6, 5, 5);
				linkCells( 8, 0, 2, 2, 5);
				linkCells( 2, 0, 1, 5, 2);
				linkCells( 7, 4, 2, 5, 4);
				
				starCount = 6;
			}
	
			else if(levelId == 47)
			{ 
				linkCells( 6, 5, 3, 5, 6);
				linkCells( 4, 5, 1, 3, 6);
				linkCells( 3, 0, 3, 2, 5);
				linkCells( 8, 2, 3, 3, 5);
				linkCells( 2, 1, 2, 3, 1);
				linkCells( 7, 1, 4, 2, 0);
				linkCells( 1, 2, 2, 4, 1);
				
				starCount = 7;
			}
	
			else if(levelId == 48)
			{ 
				linkCells( 6, 2, 3, 3, 6);
				linkCells( 4, 2, 5, 3, 4);
				linkCells( 3, 0, 1, 4, 1);
				linkCells( 8, 4, 2, 0, 5);
				linkCells( 2, 5, 4, 5, 6);
				linkCells( 7, 4, 5, 5, 1);
				
				starCount = 6;
			}
	
			else if(levelId == 49)
			{ 
				linkCells( 6, 3, 1, 3, 3);
				linkCells( 4, 2, 2, 3, 4);
				linkCells( 8, 2, 0, 4, 1);
				linkCells( 2, 0, 0, 5, 1);
			
				// Whichever branch ran, moveCount is reset right after, so every load starts
				// counting moves from zero.
				starCount = 4;
			}
	}
	
		
		// ------------------------------------------------------------------------------------------ 
		
		moveCount = 0;
	}

}
