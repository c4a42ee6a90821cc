/*
 * Reads and writes rows of the ORDEN table as Orden objects, opening one Conn per call and closing
 * it in finally. It uses the same ACTIVO soft-delete scheme as ClienteCAD. Orden's cliente field
 * carries two meanings. The list queries fill it with the client's COMERCIO through the CLIENTE_ID
 * alias, while getOrdenID fills it with the stored CLIENTE_ID, and insertar and modificar bind it
 * back as CLIENTE_ID. FECHA is written through TO_DATE with the 'YYYY-MM-DD HH24:MI:SS' mask.
 */
package CAD;

import DTO.Orden;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class OrdenCAD {


    public List<Orden> getTodos() throws Exception{
        List<Orden> ordenes=new ArrayList<>();
        Conn connection=new Conn();
        try{
            connection.Connect();
            // This is an inner join, so an order whose CLIENTE_ID matches no CLIENTE row is left
            // out. CLIENTE.COMERCIO is aliased to CLIENTE_ID, so each Orden gets the business
            // name, not the key, in its cliente field. The client's own ACTIVO is not checked
            // here.
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT ORDEN.ID, ORDEN.FECHA, ORDEN.DESCRIPCION, CLIENTE.COMERCIO AS CLIENTE_ID FROM ORDEN, CLIENTE WHERE ORDEN.ACTIVO=1 AND ORDEN.CLIENTE_ID = CLIENTE.ID ORDER BY ID ASC");
            ResultSet result=query.executeQuery();
            Orden orden=null;
            while (result.next()) {
                orden=new Orden(result.getInt("ID"),
                        result.getString("CLIENTE_ID"),
                        result.getString("FECHA"),
                        result.getString("DESCRIPCION"));

                ordenes.add(orden);
            }
        } catch (Exception e){
            ordenes=null;
            System.out.println("ERROR OBTENIENDO ORDENS "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
        return ordenes;
    }

    public List<Orden> getInactivos() throws Exception{
        List<Orden> ordenes=new ArrayList<>();
        Conn connection=new Conn();
        try{
            connection.Connect();
            // Same join and aliasing as getTodos, limited to orders with ACTIVO=0.
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT ORDEN.ID, ORDEN.FECHA, ORDEN.DESCRIPCION, CLIENTE.COMERCIO AS CLIENTE_ID FROM ORDEN, CLIENTE WHERE ORDEN.ACTIVO=0 AND ORDEN.CLIENTE_ID = CLIENTE.ID ORDER BY ID ASC");
            ResultSet result=query.executeQuery();
            Orden orden=null;
            while (result.next()) {
                orden=new Orden(result.getInt("ID"),
                        result.getString("CLIENTE_ID"),
                        result.getString("FECHA"),
                        result.getString("DESCRIPCION"));

                ordenes.add(orden);
            }
        } catch (Exception e){
            ordenes=null;
            System.out.println("ERROR OBTENIENDO ORDENS "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
        return ordenes;
    }

    public void insertar(Orden orden) throws Exception{
        Conn connection=new Conn();
        try{
            connection.Connect();
            // The ID comes from SEQ_ORDENES. A fecha string that does not fit the TO_DATE mask
            // makes the insert fail, and that exception is printed and rethrown.
            PreparedStatement query=connection.getConnection().prepareStatement("INSERT INTO ORDEN (ID, CLIENTE_ID, FECHA, DESCRIPCION) VALUES (SEQ_ORDENES.NEXTVAL, ?, TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS'), ?)");


            // This value is bound as CLIENTE_ID, so here cliente must hold the client's ID, such
            // as a value from ClienteCAD.getClientesSeleccionables, and not the COMERCIO text that
            // the list methods put there.
            query.setString(1, orden.getCliente());
            query.setString(2, orden.getFecha());
            query.setString(3, orden.getDescripcion());

            query.executeUpdate();

        } catch (Exception e){
            System.out.println("ERROR INSERTANDO ORDENS "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
    }

    /**
     * Unlike the list methods, this reads ORDEN alone, so cliente holds the stored CLIENTE_ID. If
     * no row matches, the default Orden is returned. Errors are printed, not thrown.
     */
    public Orden getOrdenID(int id){
        Orden orden = new Orden();
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT * FROM orden WHERE id=?");
            query.setInt(1, id);
            ResultSet result=query.executeQuery();
            while (result.next()) {
                orden.setId(result.getInt("id"));
                orden.setCliente(result.getString("CLIENTE_ID"));
                orden.setFecha(result.getString("FECHA"));
                orden.setDescripcion(result.getString("DESCRIPCION"));

            }
        } catch (Exception e){
            System.out.println("ERROR INSERTANDO ORDENS "+e);
            return orden;
        }
        finally {
            connection.Close();
        }
        return orden;
    }

    public void modificar(Orden orden){
        Conn connection=new Conn();
        try{
            connection.Connect();
            // Rewrites the client, date and description of the order whose ID is orden.getId().
            // Failures, including a fecha that does not fit the mask, are only printed.
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE ORDEN SET CLIENTE_ID=?, FECHA=TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS'), DESCRIPCION=?  WHERE ID=?");

            query.setString(1, orden.getCliente());
            query.setString(2, orden.getFecha());
            query.setString(3, orden.getDescripcion());
            query.setInt(4, orden.getId());

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR ACTUALIZANDO ORDENS "+e);
        }
        finally {
            connection.Close();
        }
    }

    /**
     * Sets ACTIVO=0, moving the order from getTodos to getInactivos; activar below does the
     * reverse.
     */
    public void desactivar(int id){
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE ORDEN SET ACTIVO=0 WHERE ID=?");

            query.setInt(1, id);

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR DESACTIVANDO ORDENS "+e);

        }
        finally {
            connection.Close();
        }
    }
    public void activar(int id){
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE ORDEN SET ACTIVO=1 WHERE ID=?");

            query.setInt(1, id);

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR ACTIVANDO ORDENS "+e);

        }
        finally {
            connection.Close();
        }
    }
}
