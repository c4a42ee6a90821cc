/*
 * Reads and writes rows of the CLIENTE table as Cliente objects, using a new Conn for each call.
 * Every method calls Connect, prepares its statement on getConnection, runs it, and calls Close in
 * a finally block, so the connection is closed whether the call succeeds or fails. Rows are never
 * deleted: ACTIVO=1 or 0 marks a client active or inactive, and activar and desactivar move
 * clients between the two sets. getTodos, getClientesSeleccionables, getInactivos and insertar
 * print and rethrow failures, while getClienteID, modificar, activar and desactivar only print
 * them.
 */
package CAD;

import DTO.Cliente;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClienteCAD {


    /**
     * Builds one Cliente per active row, in ascending ID order. An empty table gives an empty
     * list, not null. On a SQL error the message is printed and the exception propagates once
     * Close has run, so the caller receives no partial list.
     */
    public List<Cliente> getTodos() throws Exception{
        List<Cliente> clientes=new ArrayList<>();
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT * FROM CLIENTE WHERE ACTIVO=1 ORDER BY ID ASC");
            ResultSet result=query.executeQuery();
            Cliente cliente;
            while (result.next()) {
                cliente=new Cliente(result.getInt("ID"),
                        result.getString("COMERCIO"),
                        result.getInt("TELEFONO"),
                        result.getString("DIRECCION"));
                clientes.add(cliente);
            }
        } catch (Exception e){
            clientes=null;
            System.out.println("ERROR OBTENIENDO CLIENTES "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
        return clientes;
    }

    /**
     * Maps each active client's COMERCIO to its ID as text. Because COMERCIO is the key, two
     * clients with the same name collapse into one entry, and the later row's ID replaces the
     * earlier one.
     */
    public Map<String, String> getClientesSeleccionables() throws Exception{
        Map<String, String> clientes=new HashMap<>();
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT ID, COMERCIO FROM CLIENTE WHERE ACTIVO=1 ORDER BY COMERCIO ASC");
            ResultSet result=query.executeQuery();
            while (result.next()) {
                clientes.put(
                        result.getString("COMERCIO"),
                        result.getString("ID")
                );
                System.out.println(result.getString("COMERCIO"));
            }
        } catch (Exception e){
            clientes=null;
            System.out.println("ERROR OBTENIENDO CLIENTES "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
        return clientes;
    }

    /**
     * Same mapping as getTodos, but for rows with ACTIVO=0. These are the clients that desactivar
     * has switched off and that activar can return to getTodos.
     */
    public List<Cliente> getInactivos() throws Exception{
        List<Cliente> clientes=new ArrayList<>();
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT * FROM CLIENTE WHERE ACTIVO=0 ORDER BY ID ASC");
            ResultSet result=query.executeQuery();
            Cliente cliente;
            while (result.next()) {
                cliente=new Cliente(result.getInt("id"),
                        result.getString("COMERCIO"),
                        result.getInt("TELEFONO"),
                        result.getString("DIRECCION"));
                clientes.add(cliente);
            }
        } catch (Exception e){
            clientes=null;
            System.out.println("ERROR OBTENIENDO CLIENTES "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
        return clientes;
    }

    public void insertar(Cliente cliente) throws Exception{
        Conn connection=new Conn();
        try{
            connection.Connect();
            // The ID comes from SEQ_CLIENTE, so any id set on the passed Cliente is ignored and
            // the new id is not written back to it.
            PreparedStatement query=connection.getConnection().prepareStatement("INSERT INTO CLIENTE(ID,COMERCIO,TELEFONO,DIRECCION) VALUES (SEQ_CLIENTE.NEXTVAL, ?,?,?)");

            query.setString(1, cliente.getComercio());
            query.setInt(2, cliente.getTelefono());
            query.setString(3, cliente.getDireccion());

            query.executeUpdate();

        } catch (Exception e){
            System.out.println("ERROR INSERTANDO CLIENTES "+e);
            throw e;
        }
        finally {
            connection.Close();
        }
    }

    /**
     * Fills a fresh Cliente from the row with this ID, whatever its ACTIVO value. If no row
     * matches, the default-constructed Cliente is returned. On error, the message is printed and
     * the fields set so far are returned, with no exception reaching the caller.
     */
    public Cliente getClienteID(int id){
        Cliente cliente = new Cliente();
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("SELECT * FROM cliente WHERE id=?");
            query.setInt(1, id);
            ResultSet result=query.executeQuery();
            while (result.next()) {
                cliente.setId(result.getInt("ID"));
                cliente.setComercio(result.getString("COMERCIO"));
                cliente.setTelefono(result.getInt("TELEFONO"));
                cliente.setDireccion(result.getString("DIRECCION"));
            }
        } catch (Exception e){
            System.out.println("ERROR INSERTANDO CLIENTES "+e);
            return cliente;

        }
        finally {
            connection.Close();
        }
        return cliente;
    }

    /**
     * Overwrites COMERCIO, TELEFONO and DIRECCION for the row whose ID is cliente.getId(), leaving
     * ACTIVO unchanged. An unknown ID updates zero rows without any signal, and SQL errors are
     * only printed.
     */
    public void modificar(Cliente cliente){
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE CLIENTE SET COMERCIO=?, TELEFONO=?, DIRECCION=? WHERE ID=?");

            query.setString(1,cliente.getComercio());
            query.setInt(2, cliente.getTelefono());
            query.setString(3, cliente.getDireccion());
            query.setInt(4, cliente.getId());

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR ACTUALIZANDO CLIENTES "+e);
        }
        finally {
            connection.Close();
        }
    }

    /**
     * Sets ACTIVO=0, which moves the client out of getTodos and getClientesSeleccionables and into
     * getInactivos. Errors are printed, not thrown.
     */
    public void desactivar(int id){
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE CLIENTE SET ACTIVO=0 WHERE ID=?");

            query.setInt(1, id);

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR DESACTIVANDO CLIENTES "+e);

        }
        finally {
            connection.Close();
        }
    }
    /**
     * Reverse of desactivar: ACTIVO=1 returns the client to the active lists. A missing ID changes
     * nothing and raises nothing.
     */
    public void activar(int id){
        Conn connection=new Conn();
        try{
            connection.Connect();
            PreparedStatement query=connection.getConnection().prepareStatement("UPDATE CLIENTE SET ACTIVO=1 WHERE ID=?");

            query.setInt(1, id);

            query.executeUpdate();
        } catch (Exception e){
            System.out.println("ERROR ACTIVANDO CLIENTES "+e);

        }
        finally {
            connection.Close();
        }
    }
}
